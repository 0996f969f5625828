/*
 * Shows one teaser inside TeaserActivity: the toolbar takes the teaser's title, ImageDownloader
 * fills the image view, and tapping the image closes the activity when the click type is BOTH or
 * TEASER. newInstance stores the teaser both in the field and in the arguments. onCreateView then
 * reads it back from the arguments, so onViewCreated and loadImage use what the arguments hold.
 */
package com.dratarel.vplidl.view.fragments;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dratarel.modelmodule.image.ImageDownloader;
import com.dratarel.vplidl.R;
import com.dratarel.vplidl.databinding.TeaserFragmentBinding;
import com.dratarel.vplidl.view.activities.TeaserActivity;
import com.dratarel.wsmodule.models.ImagePoolType;
import com.dratarel.wsmodule.models.offerfinderservice.Teaser;
import com.dratarel.wsmodule.models.offerfinderservice.TeaserClickType;

/**
 * show the teaser detail
 */
public class TeaserFragment extends BaseFragment
{
    private static final String TEASER_KEY = "TEASER_KEY";
    Teaser teaser;

    /**
     * Last loaded bitmap; it is set only in the download callback.
     */
    Bitmap teaserBitmap;
    private TeaserFragmentBinding binding;

    /**
     * create a new instance of the fragment
     * @return the new fragment
     */
    public static TeaserFragment newInstance(Teaser teaser)
    {
        TeaserFragment teaserFragment = new TeaserFragment();
        teaserFragment.setTeaser(teaser);
        Bundle args = new Bundle();
        args.putSerializable(TEASER_KEY, teaser);
        teaserFragment.setArguments(args);
        return teaserFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState)
    {
        binding = DataBindingUtil.inflate(inflater, R.layout.teaser_fragment, container, false);
        // The teaser is taken from the arguments, which keep it when the system re-creates the
        // fragment. The host must be a TeaserActivity.
        teaser = (Teaser) getArguments().getSerializable(TEASER_KEY);
        setupTitleToolbar((TeaserActivity)getActivity(), ((TeaserActivity) getActivity()).getToolbar(), teaser.getTitle());
        return binding.getRoot();
    }

    /**
     * load the teaser image
     */
    private void loadImage()
    {
        // Without a teaser there is no image id, so nothing is requested.
        if (teaser == null)
            return;

        ImageDownloader imageDownloader = ImageDownloader.getInstance(getContext());
        // On success the bitmap is kept in teaserBitmap and shown; onFailure leaves the image view
        // as it was.
        imageDownloader.loadPreDrawWithCallback(0, binding.teaserImage, teaser.getImageId(), ImagePoolType.RETAILER_TEASER, new ImageDownloader.BitmapCallback()
        {
            @Override
            public void onLoaded(Bitmap bitmap)
            {
                teaserBitmap = bitmap;
                binding.teaserImage.setImageBitmap(bitmap);
            }

            @Override
            public void onFailure()
            {

            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        binding.teaserImage.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Any other click type makes the tap do nothing; the context must be the
                // TeaserActivity host for the cast.
                if (teaser.getTeaserClickType() == TeaserClickType.BOTH || teaser.getTeaserClickType() == TeaserClickType.TEASER)
                {
                    ((TeaserActivity) getContext()).finish();
                }
            }
        });

        loadImage();
    }

    /**
     * set the teaser
     * @param teaser the teaser
     */
    public void setTeaser(Teaser teaser)
    {
        this.teaser = teaser;
    }
}
