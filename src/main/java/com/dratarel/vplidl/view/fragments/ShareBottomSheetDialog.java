/*
 * Bottom sheet that lists the installed apps able to take an ACTION_SEND intent of plain text or
 * PDF, and reports the app the user taps. setupDialog inflates the sheet and hooks a callback so
 * that a sheet swiped to hidden dismisses the dialog. It then fills a ShareAdapter from
 * getShareTargets. The share type comes from newInstance and survives re-creation through the
 * saved instance state. Taps go through the adapter to the attaching activity, which must
 * implement ShareListener.
 */
package com.dratarel.vplidl.view.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dratarel.uicomponents.vpwidgets.VpTextView;
import com.dratarel.vplidl.R;
import com.dratarel.vplidl.model.items.ListItem;
import com.dratarel.vplidl.view.adapters.ShareAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShareBottomSheetDialog extends BottomSheetDialogFragment {

    /**
     * Bundle key for the share type, written in onSaveInstanceState and read in onCreate.
     */
    private static final String KEY_TYPE = "share_type";

    /**
     * Defaults to TEXT, so a dialog made without setType lists plain-text targets.
     */
    private ShareType type = ShareType.TEXT;

    private ShareListener listener;

    private BottomSheetBehavior<View> bottomSheetBehavior;

    /**
     * The type is set on the instance rather than in an arguments bundle; onSaveInstanceState is
     * what carries it across re-creation.
     */
    public static ShareBottomSheetDialog newInstance(ShareType type) {
        ShareBottomSheetDialog instance = new ShareBottomSheetDialog();
        instance.setType(type);
        return instance;
    }

    /**
     * Dismisses the dialog fragment once the sheet reaches STATE_HIDDEN, for example after a swipe
     * down, so an empty dialog does not stay open.
     */
    private BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss();
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {

        }
    };

    /**
     * Asks the PackageManager for every activity that handles ACTION_SEND with the chosen MIME
     * type, sorted by display name. Each one becomes a ListItem holding the package, the activity
     * name, the app label and the app icon.
     */
    private List<ListItem> getShareTargets(final ShareType type, Context context) {
        List<ListItem> shareTargets = new ArrayList<>();

        PackageManager pm = context.getPackageManager();
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        // TEXT keeps text/plain; only PDF switches the MIME type to application/pdf.
        String mimetype = "text/plain";
        switch (type) {
            case PDF:
                mimetype = "application/pdf";
                break;
        }
        sendIntent.setType(mimetype);
        List<ResolveInfo> resInfo = pm.queryIntentActivities(sendIntent, 0);
        // Sorting happens before the loop, and items are only appended, so the list keeps
        // display-name order.
        Collections.sort(resInfo, new ResolveInfo.DisplayNameComparator(pm));
        for (ResolveInfo ri : resInfo) {
            try {
                // The label and icon belong to the app, not to the single activity, so two share
                // activities of one app show the same name and icon.
                ApplicationInfo info = pm.getApplicationInfo(ri.activityInfo.packageName, 0);
                String appName = pm.getApplicationLabel(info).toString();
                Drawable appIcon = pm.getApplicationIcon(ri.activityInfo.packageName);
                ListItem item = new ListItem(ri.activityInfo.packageName, ri.activityInfo.name, appName, appIcon);
                // An item already in the list is skipped; what counts as the same item is decided
                // by ListItem.equals.
                if (!shareTargets.contains(item))
                    shareTargets.add(item);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }

        return shareTargets;
    }

    // =================================================
    // Getter/Setter
    // =================================================

    public void setType(ShareType type) {
        this.type = type;
    }

    // =================================================
    // Android
    // =================================================

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException when the host activity does not implement ShareListener.
        listener = (ShareListener) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Set to null so that a tap after detach is dropped by the null check in the adapter
        // callback.
        listener = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the type only when one was saved; otherwise the value from setType, or the TEXT
        // default, stays in place.
        if (savedInstanceState != null && savedInstanceState.getSerializable(KEY_TYPE) != null) {
            type = (ShareType) savedInstanceState.getSerializable(KEY_TYPE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(KEY_TYPE, type);
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        // The list is filled once while the dialog is set up, so apps installed while the sheet is
        // open do not appear.
        View contentView = View.inflate(getContext(), R.layout.bottom_sheet_share, null);
        dialog.setContentView(contentView);

        // The content view's parent is the sheet container that holds the BottomSheetBehavior, so
        // the behavior is looked up on the parent rather than on the content view.
        bottomSheetBehavior = BottomSheetBehavior.from((View) contentView.getParent());
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(bottomSheetCallback);
        }

        VpTextView headerTxt = contentView.findViewById(R.id.share_header_txt);
        headerTxt.setText(getString(R.string.settings_recommend));

        LinearLayoutManager llm = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        RecyclerView recyclerView = contentView.findViewById(R.id.share_list);
        recyclerView.setLayoutManager(llm);

        final ShareAdapter adapter = new ShareAdapter(getContext());
        // Targets are queried for the current type at this moment; the type must be restored
        // before setupDialog runs.
        adapter.setItems(getShareTargets(type, getContext()));
        recyclerView.setAdapter(adapter);

        // Taps reach the host only while it is attached, because of the null check on listener.
        adapter.setListener(new ShareAdapter.ShareListener() {
            @Override
            public void onShareTargetClicked(String packageName, String activityName) {
                if (listener != null)
                    listener.onShare(packageName, activityName);
            }
        });
    }

    // =================================================
    // Views
    // =================================================

    public interface ShareListener {
        /**
         * Receives the package and activity name of the chosen app, enough for the host to build
         * an explicit share intent.
         */
        void onShare(String packageName, String activityName);
    }

    /**
     * An enum is Serializable, which lets it go into the Bundle through putSerializable.
     */
    public static enum ShareType {TEXT, PDF}
}
