/*
 * Page-indicator view that draws a row of dots, at most maxCount of them in the visible slots, and
 * reacts to ViewPager page selection through onPageSelected. The inner Drawer holds the dot
 * geometry, a SparseArray of Dot records and a window (windowStart, windowEnd) marking where the
 * row scrolls. moveToPage either just changes the selection or, when the selected page sits on a
 * window edge, shifts the window by one and starts a 200 ms ValueAnimator, passing the affected
 * dots to its listeners. onMeasure sizes the view from page count, maxCount and dot geometry, and
 * onDraw paints each visible dot with the selected or unselected paint.
 */
package com.torveria.duapp.common.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;

import app.display.ScreenUtils;

public class CLimitIndicator extends View implements ViewPager.OnPageChangeListener {


    /**
     * 最多能显示的小圆点数量。
     */
    public int maxCount = 5;

    /**
     * 缩放比例
     */
    public float scaleRatio = 0.66f;

    /**
     * 倾斜
     */
    public static final int SHAPE_SKEW = 1;

    /**
     * 圆形
     */
    public static final int SHAPE_CIRCLE = 2;

    /**
     * 外观形状（SHAPE_SKEW,SHAPE_CIRCLE）
     */
    public int shape = SHAPE_SKEW;


    /**
     * 选中的颜色
     */
    @ColorInt
    public int selectedColor = Color.BLACK;

    /**
     * 未选中的颜色
     */
    @ColorInt
    public int unselectedColor = Color.GRAY;

    /**
     * Shared by every dot draw; the constructor fixes their colour and fill style, and
     * setShadowLayer changes both together.
     */
    public final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint unselectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final Drawer drawer;

    public CLimitIndicator(Context context) {
        this(context, null);
    }

    public CLimitIndicator(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CLimitIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        new ViewPager2.OnPageChangeCallback() {
            @Override
            public final void onPageSelected(int position) {
                Drawer drawer = CLimitIndicator.this.drawer;
                if (drawer == null) {
                    return;
                }
                if (drawer.selectedIndex == position) {
                    return;
                }
                drawer.moveToPage(position);
            }

            @Override
            public final void onPageScrollStateChanged(int state) {

            }

            @Override
            public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        };
        //设置默认值
        int dotRadius = ScreenUtils.dpToPx(3);
        int dotSpacing = ScreenUtils.dpToPx(8);
        selectedColor = Color.BLACK;
        unselectedColor = Color.GRAY;
        //如果xml里面有写，会被样式覆盖
        if (attrs != null) {
            // Each getter's first argument is a position in the array passed here, not an
            // attribute id; a missing attribute keeps the second argument, and the array is
            // recycled once read.
            TypedArray ta = context.obtainStyledAttributes(attrs,
                    new int[]{2130969559, 2130969560, 2130969561, 2130969562, 2130969563, 2130969564, 2130969565},
                    defStyleAttr, 0);
            dotRadius = ta.getDimensionPixelSize(1, dotRadius);
            dotSpacing = ta.getDimensionPixelSize(5, dotSpacing);
            selectedColor = ta.getColor(3, Color.BLACK);
            unselectedColor = ta.getColor(6, Color.GRAY);
            maxCount = ta.getInteger(0, 5);
            scaleRatio = ta.getFloat(2, 0.66f);
            shape = ta.getInt(4, SHAPE_SKEW);
            ta.recycle();
        }

        // Built only after the attributes are read so it gets the final radius and spacing;
        // pageCount starts at 0 and selectedIndex at -1.
        drawer = new Drawer();
        drawer.dotRadius = dotRadius;
        drawer.dotSpacing = dotSpacing;
        selectedPaint.setColor(selectedColor);
        selectedPaint.setStyle(Paint.Style.FILL);
        unselectedPaint.setColor(unselectedColor);
        unselectedPaint.setStyle(Paint.Style.FILL);

    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Outside EXACTLY, width is padding + n·2r + (n − 1)·spacing + 2·edgeOffset with n =
        // min(pageCount, maxCount): 8 pages, maxCount 5, r 6 px, spacing 16 px and no padding give
        // 60 + 64 = 124 px. AT_MOST caps it at the offered size; UNSPECIFIED takes it as is.
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthVal = MeasureSpec.getSize(widthMeasureSpec);
        if (widthMode != MeasureSpec.EXACTLY) {
            //根据 mode 来计算 width
            int width = 0;
            if (drawer != null) {
                width = getPaddingLeft() + getPaddingRight();
                width += Math.min(drawer.pageCount, maxCount) * drawer.dotRadius * 2;
                width += (Math.min(drawer.pageCount, maxCount) - 1) * drawer.dotSpacing;
                width += drawer.edgeOffset * 2;
            }
            if (widthMode == MeasureSpec.AT_MOST) {
                widthVal = Math.min(width, widthVal);
            } else {
                widthVal = width;
            }
        }
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightVal = MeasureSpec.getSize(heightMeasureSpec);
        // Height is one dot diameter plus vertical padding, capped the same way under AT_MOST.
        if (heightMode != MeasureSpec.EXACTLY) {
            //根据 mode 来计算 height
            int height = 0;
            if (drawer != null) {
                height = getPaddingTop() + getPaddingBottom();
                height += drawer.dotRadius * 2;
            }
            if (heightMode == MeasureSpec.AT_MOST) {
                heightVal = Math.min(height, heightVal);
            } else {
                heightVal = height;
            }
        }
        setMeasuredDimension(widthVal, heightVal);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Dots are read by key i for i below size(), so the code relies on keys running 0 to
        // size() − 1.
        if (drawer != null && drawer.dots.size() > 0 && canvas != null) {
            for (int i = 0; i < drawer.dots.size(); i++) {
                Dot dot = drawer.dots.get(i);

                // Only dots inside the visible slots are painted: x above 0 and no further right
                // than slot maxCount − 1.
                if (dot.x > 0) {
                    if (dot.x <= drawer.getDotPosition(maxCount - 1)) {//可绘制区域
                        if (drawer.selectedIndex == i) { //绘制选中点
                            drawer.drawDot(dot.x, dot.y, dot.radius, canvas, selectedPaint);
                        } else { //绘制未选中点
                            drawer.drawDot(dot.x, dot.y, dot.radius, canvas, unselectedPaint);
                        }
                    }
                }

            }
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public final void onPageSelected(int position) {
        // Reselecting the current page is ignored, so no redraw or animation is restarted.
        if (drawer == null) {
            return;
        }
        if (drawer.selectedIndex == position) {
            return;
        }
        drawer.moveToPage(position);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {

    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (drawer == null) {
            return;
        }
        // The listeners hold the drawer and its dot lists; cancelling and removing them stops a
        // move from running on a detached view.
        if (drawer.animator != null) {
            drawer.animator.cancel();
            drawer.animator.removeAllUpdateListeners();
            drawer.animator.removeAllListeners();
        }
    }

    public void setIgnoreCount(int ignoreCount) {
        this.ignoreCount = ignoreCount;
    }

    public int ignoreCount = 0;

    public final class Drawer {
        /** The indicator view that this drawer draws on; the animation listeners redraw it. */
        public final CLimitIndicator outer = CLimitIndicator.this;

        /**
         * 小圆点的总数量
         */
        public int pageCount;
        /**
         * 小圆点的半径
         */
        public int dotRadius;
        /**
         * 小圆点间的距离
         */
        public int dotSpacing;
        /**
         * 记录小圆点的信息
         */
        public final SparseArray<Dot> dots = new SparseArray<>();
        /**
         * 当前被选中的小圆点
         */
        public int selectedIndex = -1;

        public boolean animating = false;
        /**
         * 当缩放效果的窗口已经位于左边缘时，该值是 Integer.MIN_VALUE，否则为进入移动区域的左一个小圆点的下标。
         */
        public int windowStart = Integer.MIN_VALUE;
        /**
         * 当缩放效果的窗口已经位于右边缘时，该值是 Integer.MAX_VALUE，否则为进入移动区域的右一个小圆点的下标。
         */
        public int windowEnd = Integer.MAX_VALUE;
        /**
         * 边缘偏移量
         */
        public int edgeOffset = 0;

        /**
         * 动画
         */
        public ValueAnimator animator;


        /**
         * 获取小圆点的绘制坐标位置
         *
         * @param index 小圆点的下标
         * @return 小圆点中心的 X 轴位置
         */
        public final float getDotPosition(int index) {
            // Slot centre = margin + r + index·(2r + spacing), the margin being ceil(0.32r) when
            // skewed and 2r for circles; skewed with r 6 and spacing 16 gives margin 2, slot 0 at
            // 8 and slot 4 at 120.
            int  skew = 0;
            if (shape == SHAPE_SKEW) {
                skew = (int) Math.ceil(dotRadius * 2 * 0.16f);
            }
            if (shape == SHAPE_CIRCLE) {
                skew = dotRadius * 2;
            }
            return skew
                    + dotRadius
                    + dotRadius * 2 * index
                    + dotSpacing * index;
        }

        public final void drawDot(float cx, float cy, float radius, Canvas canvas, Paint paint) {
            // save and restore keep the skew from carrying into the next dot. The skew moves each
            // point left by 0.16 of its y, about 1 px at y 6; the shape is a square of side
            // 2·radius with corners of radius/3, and any other shape value draws nothing.
            canvas.save();
            if (shape == SHAPE_SKEW){
                canvas.skew(-0.16f, 0);
                canvas.drawRoundRect(cx - radius, cy - radius,
                        cx + radius, cy + radius,
                        radius / 3,
                        radius / 3,
                        paint
                );
            }else if (shape == SHAPE_CIRCLE){
                canvas.drawCircle(cx,cy,radius,paint);
            }
            canvas.restore();
        }


        public final void moveToPage(int pageIndex) {
            // Stops an unfinished move before the window is recomputed; startAnimation later
            // replaces the animator.
            if (animator != null) {
                /* 动画进行中选中了新位置时，先取消当前动画 */
                animator.cancel();
            }
            final int windowStart = this.windowStart; // 抓取当前的 windowStart 的值防止接下来被更改
            final int windowEnd = this.windowEnd; // 抓取当前的 windowEnd 的值防止接下来被更改
            // First and last pages, and pages strictly inside the window, only change the
            // selection and redraw; a MIN_VALUE or MAX_VALUE edge accepts every index on that
            // side. Any other page beyond a window edge matches no branch and leaves the selection
            // as it was.
            if (pageIndex == 0 || pageIndex == pageCount - 1) {
                selectedIndex = pageIndex;
                CLimitIndicator.this.invalidate();
            } else if (pageIndex > windowStart && pageIndex < windowEnd) {
                selectedIndex = pageIndex;
                CLimitIndicator.this.invalidate();
            } else if (pageIndex == this.windowStart) {
                // Stepping onto the left edge shifts the window one slot: with 10 pages and window
                // (3, 7), selecting 3 puts dots 3 and 7 in bigDots, dots 2 and 6 in smallDots, and
                // leaves window (2, 6); at index 1 windowStart becomes MIN_VALUE instead.
                final int prevIndex = pageIndex - 1;
                // 在向左移动时
                final int newEndIndex = this.windowEnd - 1;
                boolean leftDisappear = false;
                final ArrayList<Dot> bigDots = new ArrayList<>();
                final ArrayList<Dot> smallDots = new ArrayList<>();
                for (int i = 0; i < dots.size(); i++) {
                    final Dot dot = dots.get(i);
                    dot.prevX = dot.x;
                    if (i == pageIndex) { // 如果当前的位置变大了
                        bigDots.add(dot);
                    } else if (i == prevIndex) { // 如果当前的位置变小了
                        if (prevIndex == 0) { // 如果窗口位于最左边
                            this.windowStart = Integer.MIN_VALUE;
                        } else {
                            this.windowStart = prevIndex; // 更新窗口左边位置
                            smallDots.add(dot);
                        }
                    } else if (i == this.windowEnd) { // 如果当前的位置消失
                        bigDots.add(dot);
                    } else if (i == newEndIndex) { // 新出现的位置
                        leftDisappear = true;
                        smallDots.add(dot);
                    }
                }
                if (leftDisappear) {
                    this.windowEnd = this.windowEnd - 1;
                }

                // With no right edge (windowEnd at MAX_VALUE) no dot matched newEndIndex, so the
                // second-to-last dot becomes the new right edge and joins smallDots.
                final Dot disappearDot = dots.get(pageCount - 2);

                if (this.windowEnd == Integer.MAX_VALUE && disappearDot != null) { // 如果窗口位于最右边，则此时出现的位置需要从右边过来
                    this.windowEnd = pageCount - 2;
                    smallDots.add(disappearDot);
                }
                startAnimation(bigDots, smallDots, pageIndex, true);
            } else if (pageIndex == this.windowEnd) {
                // 在向右移动时
                final int nextIndex = pageIndex + 1;
                // Mirror of the left move: with 10 pages and window (3, 7), selecting 7 puts dots
                // 7 and 3 in bigDots, dots 8 and 4 in smallDots, and leaves window (4, 8); if the
                // next dot is the last page, windowEnd becomes MAX_VALUE instead.
                final int newStartIndex = windowStart + 1;
                boolean rightDisappear = false;
                final ArrayList<Dot> bigDots = new ArrayList<>();
                final ArrayList<Dot> smallDots = new ArrayList<>();
                for (int i = 0; i < dots.size(); i++) {
                    final Dot dot = dots.get(i);
                    dot.prevX = dot.x;
                    if (i == pageIndex) { // 如果当前的位置变大了
                        bigDots.add(dot);
                    } else if (i == nextIndex) { // 如果当前的位置变小了
                        if (nextIndex == pageCount - 1) { // 如果窗口位于最右边
                            this.windowEnd = Integer.MAX_VALUE;
                        } else {
                            this.windowEnd = nextIndex; // 更新窗口右边位置
                            smallDots.add(dot);
                        }
                    } else if (i == this.windowStart) { // 如果当前的位置消失
                        bigDots.add(dot);
                    } else if (i == newStartIndex) { // 新出现的位置
                        rightDisappear = true;
                        smallDots.add(dot);
                    }
                }

                if (rightDisappear) {
                    this.windowStart = this.windowStart + 1;
                }

                // With no left edge, dot 1 becomes the new left edge and joins smallDots.
                final Dot disappearDot = dots.get(1);

                if (this.windowStart == Integer.MIN_VALUE && disappearDot != null) { // 如果窗口位于最左边，则此时出现的位置需要从左边过来
                    this.windowStart = 1;
                    smallDots.add(disappearDot);
                }
                startAnimation(bigDots, smallDots, pageIndex, false);
            }
        }

        public final void startAnimation(ArrayList<Dot> bigDots, ArrayList<Dot> smallDots, int pageIndex, boolean left) {
            animating = false;

            //滑动距离 = dotRadius*2+dotSpacing
            int animLength = dotRadius * 2 + dotSpacing;
            // The animator counts from 0 to one slot width, 2r + spacing (28 px for r 6 and
            // spacing 16); stepFactor is 1 − scaleRatio, 0.34 at the default 0.66.
            final float stepFactor = 1.0f - scaleRatio;
            final ArrayList<Float> initialPositions = new ArrayList<>();

            // Snapshots each dot's prevX, just set from x by moveToPage, in key order for the
            // AnimatorListener below.
            for (int i = 0; i < this.dots.size(); i++) {
                initialPositions.add(this.dots.get(i).prevX);
            }

            // A new animator replaces the field on each call, so onDetachedFromWindow and the next
            // moveToPage act on the latest one.
            animator = ValueAnimator.ofInt(0, animLength);
            animator.setDuration(200);
            animator.addUpdateListener(
                    new IndicatorUpdateListener(
                            this, left, stepFactor, animLength, bigDots, smallDots, pageIndex));
            animator.addListener(
                    new IndicatorAnimatorListener(
                            this, initialPositions, left, animLength, bigDots, smallDots, pageIndex));
            animator.start();
        }
    }

    public static final class Dot {
        /**
         * 小圆点的X轴的位置
         */
        public float x;
        /**
         * 小圆点的y轴的位置
         */
        public float y;
        /**
         * 小圆点的绘制半径
         */
        public float radius;
        /**
         * 小圆点上一次的X轴的位置
         */
        public float prevX;
    }

    /**
     * Read by onMeasure and onDraw, so a new count applies from the next layout and draw pass.
     */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public float getScaleRatio() {
        return scaleRatio;
    }

    /**
     * Read when a move starts, so a new ratio affects the next animation.
     */
    public void setScaleRatio(float scaleRatio) {
        this.scaleRatio = scaleRatio;
    }

    /**
     * Both paints get the same shadow, radius 1 and 1 px down; a radius of 0 removes the shadow
     * layer, which is how false turns it off.
     */
    public void setShadowLayer(boolean isSetShadow){
        int shadow = Color.parseColor("#B3000000");
        if (isSetShadow) {
            selectedPaint.setShadowLayer(1, 0, 1,
                    shadow);
            unselectedPaint.setShadowLayer(1, 0, 1,
                    shadow);
        } else {
            selectedPaint.setShadowLayer(0, 0, 0,
                    shadow);
            unselectedPaint.setShadowLayer(0, 0, 0,
                    shadow);
        }
    }
}
