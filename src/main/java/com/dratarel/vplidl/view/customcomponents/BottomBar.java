/*
 * Bottom navigation bar that sizes itself from the screen width, places five tappable items in a
 * RelativeLayout, and paints a filled circle behind the centre item plus a filled strip under the
 * others. setup builds every child view and also stores the computed heights in
 * PreferenceSettings. onClick first swaps the icons between active and inactive through the
 * set*Selected methods, then passes the tab index or the centre tap to the registered
 * TabSelectionListener. Callers can also set the icon state directly, replace the centre icon, or
 * show a badge count on the last item.
 */
package com.dratarel.vplidl.view.customcomponents;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dratarel.modelmodule.util.SystemUtils;
import com.dratarel.vplidl.R;
import com.dratarel.vplidl.model.settings.PreferenceSettings;

public class BottomBar extends RelativeLayout implements OnClickListener {


    /**
     * Receives taps passed on by onClick: onTabSelected gets 0 and 1 for the two items left of the
     * centre, then 2 and 3 for the two on its right, while the centre item calls onCenterClicked
     * instead of giving an index.
     */
    public interface TabSelectionListener {
        public void onTabSelected(int index);

        public void onCenterClicked();
    }


    /**
     * The bar height is the screen width divided by this value, so a screen 1080 px wide gives
     * (int)(1080 / 4.3) = 251 px.
     */
    private static final double WIDTH_DIVIDER = 4.3;

    private Paint fillPaint = new Paint();
    private Paint circlePaint = new Paint();
    private Path circlePath = new Path();

    private ImageView homeImage;
    private ImageView centerImage;
    private ImageView shoppingListImage;
    private ImageView receiptsImage;
    private ImageView menuImage;
    private TextView newsCountView;


    /**
     * Read once in setup; it is the bar's layout width and the horizontal extent of everything
     * drawn in onDraw.
     */
    private int screenWidth; // Das absolute Maximum

    /**
     * Full height of the view, including the part of the centre circle that rises above the filled
     * strip.
     */
    private int barHeight;
    /**
     * 70 % of barHeight, truncated, so 251 gives (int)175.7 = 175; the side icons and the filled
     * strip sit in this lower band.
     */
    private int innerHeight; // unterer Bereich


    /**
     * 1 % of innerHeight, which is 1 px for 175; it is applied above and below each side item.
     */
    private int contentMargin;
    /**
     * Top margin that pushes the side items down into the lower band: 251 - 175 + 1 = 77.
     */
    private int contentTop;
    private Context context;
    private TabSelectionListener listener;


    public BottomBar(Context context) {
        super(context, null);
        setup(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context, attrs);
    }

    public BottomBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setup(context, attrs);
    }

    private void setup(Context context, AttributeSet attrs) {

        // ViewGroups skip onDraw by default; without this call the circle and the strip would not
        // be painted.
        setWillNotDraw(false);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);


        this.context = context;
        screenWidth = SystemUtils.getScreenWidth(context);

        barHeight = (int) (screenWidth / WIDTH_DIVIDER);
        innerHeight = (int) (barHeight - (barHeight * 0.3));

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(screenWidth, barHeight);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        setLayoutParams(lp);

        setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
        // Shares both heights through PreferenceSettings so other code can read the bar's size;
        // each construction writes them again.
        PreferenceSettings.getInstance(this.context).setBottomBarHeight(barHeight);
        PreferenceSettings.getInstance(this.context).setBottomBarLowerHeight(innerHeight);


        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        fillPaint.setAntiAlias(true);

        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        circlePaint.setAntiAlias(true);


        // Mittlere Buttonwerte
        int circleImgW = (int) (barHeight * 0.85);
        int circleImgH = (int) (barHeight * 0.85);
        int centerLeft = (barHeight - circleImgW) / 2;


        contentMargin = (int) (innerHeight * 0.01);
        contentTop = barHeight - innerHeight + contentMargin;
        // Height of a side item once the margin is taken off the top and the bottom: 175 - 1 - 1 =
        // 173.
        int contentHeight = (innerHeight - contentMargin - contentMargin);

        // The centre view is created first and given an id because the side items are positioned
        // LEFT_OF and RIGHT_OF that id.
        centerImage = new ImageView(this.context);
        centerImage.setId(R.id.bottom_bar_img_center);
        centerImage.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.tabbar_cart));
        lp = new RelativeLayout.LayoutParams(circleImgW, circleImgH);


        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        centerImage.setLayoutParams(lp);
        addView(centerImage);

        shoppingListImage = new ImageView(this.context);
        shoppingListImage.setId(R.id.bottom_bar_img_2);
        shoppingListImage.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.tabbar_list_inactive));


        lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, contentHeight);

        lp.addRule(RelativeLayout.LEFT_OF, centerImage.getId());
        lp.topMargin = contentTop;
        lp.bottomMargin = contentMargin;


        shoppingListImage.setLayoutParams(lp);
        addView(shoppingListImage);

        receiptsImage = new ImageView(this.context);
        receiptsImage.setId(R.id.bottom_bar_img_3);
        receiptsImage.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.tabbar_receipts_inactive));


        lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, contentHeight);

        lp.addRule(RelativeLayout.RIGHT_OF, centerImage.getId());
        lp.topMargin = contentTop;
        lp.bottomMargin = contentMargin;


        receiptsImage.setLayoutParams(lp);
        addView(receiptsImage);


        homeImage = new ImageView(this.context);
        homeImage.setId(R.id.bottom_bar_img_1);
        homeImage.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.tabbar_home_active));

        // MATCH_PARENT width together with LEFT_OF makes the home item stretch from the left edge
        // to the shopping list icon, and CENTER_INSIDE keeps the drawable's aspect ratio inside
        // that wide box.
        lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, contentHeight);
        lp.addRule(RelativeLayout.LEFT_OF, shoppingListImage.getId());
        lp.topMargin = contentTop;
        lp.bottomMargin = contentMargin;

        homeImage.setLayoutParams(lp);
        homeImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);


        addView(homeImage);

        // The last slot is an inflated layout that holds the menu icon and a badge text; the whole
        // layout, not just the icon, gets the click listener.
        RelativeLayout newsLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.news_count_layout, null, false);
        menuImage = newsLayout.findViewById(R.id.tab_news);
        newsCountView = newsLayout.findViewById(R.id.news_item_count);

        // Like the home item, it stretches, here from the receipts icon to the right edge.
        lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, contentHeight);
        lp.addRule(RelativeLayout.RIGHT_OF, receiptsImage.getId());
        lp.topMargin = contentTop;
        lp.bottomMargin = contentMargin;

        newsLayout.setLayoutParams(lp);
        addView(newsLayout);

        // The badge stays hidden until setNewsCount receives a positive count.
        newsCountView.setVisibility(View.GONE);

        homeImage.setOnClickListener(this);
        shoppingListImage.setOnClickListener(this);
        receiptsImage.setOnClickListener(this);
        newsLayout.setOnClickListener(this);
        centerImage.setOnClickListener(this);
    }

    /**
     * Overloads View's setOnClickListener with a different parameter type; the children keep this
     * bar as their own click listener, and passing null makes onClick ignore every tap.
     */
    public void setOnClickListener(TabSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {


        // With no listener registered, a tap changes nothing, not even which icon is highlighted.
        if (listener != null) {

            switch (view.getId()) {
                case R.id.bottom_bar_img_1:
                    setHomeSelected();
                    listener.onTabSelected(0);
                    break;
                case R.id.bottom_bar_img_center:


                    // A centre tap leaves all four side icons inactive, the same as
                    // setAllUnSelected, and is reported through onCenterClicked rather than as an
                    // index.
                    homeImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.tabbar_home_inactive));
                    shoppingListImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.tabbar_list_inactive));
                    receiptsImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.tabbar_receipts_inactive));
                    menuImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.tabbar_mehr_inactive));
                    listener.onCenterClicked();
                    break;
                case R.id.bottom_bar_img_2:
                    setShoppingListSelected();
                    listener.onTabSelected(1);
                    break;
                case R.id.bottom_bar_img_3:
                    setReceiptsSelected();
                    listener.onTabSelected(2);
                    break;
                case R.id.bottom_bar_img_4:
                    setSettingsSelected();
                    listener.onTabSelected(3);
                    break;


            }
        }
    }

    /**
     * Each set*Selected method redraws all four side icons, one active and three inactive, so one
     * call replaces any earlier highlight; none of them notify the listener.
     */
    public void setHomeSelected() {
        homeImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.tabbar_home_active));
        shoppingListImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.tabbar_list_inactive));
        receiptsImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.tabbar_receipts_inactive));
        menuImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.tabbar_mehr_inactive));
    }

    public void setShoppingListSelected() {
        homeImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.tabbar_home_inactive));
        shoppingListImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.tabbar_list_active));
        receiptsImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.tabbar_receipts_inactive));
        menuImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.tabbar_mehr_inactive));
    }

    public void setReceiptsSelected() {
        homeImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.tabbar_home_inactive));
        shoppingListImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.tabbar_list_inactive));
        receiptsImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.tabbar_receipts_active));
        menuImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.tabbar_mehr_inactive));
    }

    public void setSettingsSelected() {
        homeImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.tabbar_home_inactive));
        shoppingListImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.tabbar_list_inactive));
        receiptsImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.tabbar_receipts_inactive));
        menuImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.tabbar_mehr_active));
    }

    public void setAllUnSelected() {
        homeImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.tabbar_home_inactive));
        shoppingListImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.tabbar_list_inactive));
        receiptsImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.tabbar_receipts_inactive));
        menuImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.tabbar_mehr_inactive));
    }

    /**
     * Replaces only the centre icon; drawableId must be a drawable resource.
     */
    public void setCenterCircleDrawable(int drawableId) {
        centerImage.setImageDrawable(ContextCompat.getDrawable(context, drawableId));
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 8 % of barHeight, which is 20 px when barHeight is 251.
        int topPadding = (int) (barHeight * 0.08);
        int realHeight = barHeight + topPadding;


        // The circle is centred horizontally; with barHeight 251 and topPadding 20, cY = (251 +
        // 40) / 2 = 145 and cR = 271 / 2 = 135, so its top is at y = 10 and its lower part runs
        // past the bar's bottom edge at 251.
        int cX = screenWidth / 2;
        int cY = (barHeight + topPadding + topPadding) / 2;
        int cR = realHeight / 2;

        // the path is reused, so drop the circle of the previous draw
        circlePath.reset();
        circlePath.addCircle(cX, cY, cR, Path.Direction.CW);
        canvas.drawPath(circlePath, circlePaint);

        // The rectangle covers the full width, and its vertical edges are at barHeight and
        // barHeight - innerHeight, which are 251 and 76 in the example.
        canvas.drawRect(0, barHeight, screenWidth, barHeight - innerHeight, fillPaint);

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    /**
     * The text is updated on every call, but the badge shows only for counts above zero, so 0 or a
     * negative count hides it.
     */
    public void setNewsCount(int count) {
        newsCountView.setText(String.valueOf(count));

        if (count > 0) {
            newsCountView.setVisibility(View.VISIBLE);
        } else {
            newsCountView.setVisibility(View.GONE);
        }
    }
}
