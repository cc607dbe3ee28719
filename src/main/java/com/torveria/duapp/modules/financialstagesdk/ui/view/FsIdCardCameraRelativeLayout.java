/*
 * Relative layout that paints a translucent black mask over its whole area except the rectangle
 * covered by its child iv_id_card_border. On each onDraw it builds a path from the full view
 * bounds and from the border child's bounds, clips the canvas to that path, and fills the mask.
 * The Paint, Path and both rects are created once in the constructor and reused on every draw.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.melnetec.seller.R;

public class FsIdCardCameraRelativeLayout extends RelativeLayout {
    public View idCardBorderView;
    public final Paint maskPaint;
    public final Path maskPath;
    public final RectF viewRect;
    public final RectF borderRect;
    
    public FsIdCardCameraRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.maskPaint = new Paint();
        this.maskPath = new Path();
        this.viewRect = new RectF();
        this.borderRect = new RectF();
        maskPaint.setColor(Color.parseColor("#000000"));
        // Alpha 204 out of 255 makes the mask about 80% opaque.
        maskPaint.setAlpha(204);
        // ViewGroups skip onDraw by default; clearing the will-not-draw flag is what lets the mask
        // be painted.
        setWillNotDraw(false);
    }
    
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The border view is looked up again on every draw and must exist, because its bounds are
        // read unconditionally below.
        this.idCardBorderView = findViewById(R.id.iv_id_card_border);
        // 重置 viewRect 的边界为当前视图的大小。
        // viewRect 通常用于绘制时定义视图的整体区域.
        viewRect.set(0, 0, getWidth(), getHeight());
        
        // 清空上次绘制留下的路径，再添加整个视图的矩形
        maskPath.reset();
        maskPath.addRect(viewRect, Path.Direction.CW);
        
        // 增加需要在path里面去掉的部分
        borderRect.set(idCardBorderView.getLeft(), idCardBorderView.getTop(),
                idCardBorderView.getRight(), idCardBorderView.getBottom());
        // The inner rectangle winds counter-clockwise against the clockwise outer one, so under
        // the path's default non-zero fill rule the overlap falls outside the path and the clip
        // leaves a hole. getLeft and the related getters are relative to the border view's parent,
        // so the hole lines up only when that view is a direct child of this layout.
        maskPath.addRect(borderRect, Path.Direction.CCW);
        canvas.clipPath(maskPath);
        
        //在path当前的范围进行绘制，绘制之后前面选中的path地方会挖出中空，
        canvas.drawRect(viewRect, maskPaint);
    }
}
