/*
 * A custom view that draws a ring track, a progress arc over it, and a centred bitmap chosen by
 * resource id. Colours and stroke width come from the RoundProgressBar styleable, and max is fixed
 * at 100. setProgress clamps to max and requests a redraw that works from any thread. HeaderLayout
 * drives it through setProgress, setImageForState, setImageResId and reset.
 */
package com.telbefen.yaoxiansheng.system.view.pullview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.telbefen.yaoxiansheng.R;

public class RoundProgressBar extends View
{
    
    /** 画笔对象 **/
    private Paint paint;
    
    /** 默认背景色 **/
    private int backgroundColor;
    
    /** 进度颜色 **/
    private int progressColor;
    
    /** 最大进度 **/
    private int max;
    
    /** 当前进度 **/
    private int progress;
    
    private boolean showTrack = true;
    
    private boolean showImage = true;
    
    private float strokeWidth;
    
    private int imageResId;
    
    
    public RoundProgressBar(Context context)
    {
        this(context, null);
    }
    
    public RoundProgressBar(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }
    
    public RoundProgressBar(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        // 实例化画笔
        paint = new Paint();
        TypedArray roundAttrs = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressBar);
        // Styleable indices 0 to 2 give the track colour (default transparent), the progress
        // colour (default gray) and the stroke width (default 2 pixels).
        backgroundColor = roundAttrs.getColor(0, Color.TRANSPARENT);
        progressColor = roundAttrs.getColor(1, Color.GRAY);
        strokeWidth = roundAttrs.getDimension(2, 2);
        max = 100;
        roundAttrs.recycle();
    }
    
    /**
     * 将进度条还原为初始状态.
     */
    public void reset()
    {
    	progress = 0;
    	invalidate();
    }
    
    /**
     * Synchronized like setProgress; it does not invalidate, so the image changes on the next
     * draw.
     */
    public synchronized void setImageResId(int imageResId)
    {
        this.imageResId = imageResId;
    }
    
    public void setImageForState(int state, int pullDirection)
    {
        // A pull-down shows header_arrow below the threshold and header_arrow_up once releasable,
        // and a pull-up swaps the two; other states leave the image as it is.
        if (pullDirection == PullToRefreshBase.MODE_PULL_DOWN_TO_REFRESH)
        {
            switch (state)
            {
                case PullToRefreshBase.State.RESET:
                    imageResId = R.drawable.header_arrow;
                    break;
                
                case PullToRefreshBase.State.RELEASE_TO_REFRESH:
                    imageResId = R.drawable.header_arrow_up;
                    break;
                
                default:
                    break;
            }
        }
        else
        {
            switch (state)
            {
                case PullToRefreshBase.State.RESET:
                    imageResId = R.drawable.header_arrow_up;
                    break;
                
                case PullToRefreshBase.State.RELEASE_TO_REFRESH:
                    imageResId = R.drawable.header_arrow;
                    break;
                
                default:
                    break;
            }
        }
    }
    
    /**
     * 设置进度条的当前进度.
     */
    public synchronized void setProgress(int progress)
    {
        // Negative progress throws; values above max are stored as max, so 150 becomes 100.
        if (progress < 0)
        {
            throw new IllegalArgumentException("progress not less than 0");
        }
        if (progress > max)
        {
            this.progress = max;
            // postInvalidate lets callers outside the UI thread request the redraw.
            postInvalidate();
        }
        else if (progress <= max)
        {
            this.progress = progress;
            postInvalidate();
        }
    }
    
    /**
     * 真正进行绘制的方法
     */
    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        // 画圆圈
        int centre = getWidth() / 2; // 获取圆心的x坐标
        // The radius subtracts half the stroke so the ring stays within the width; the y centre
        // also uses the width, so the ring is vertically centred only in a square view.
        int radius = (int)(centre - strokeWidth / 2); // 圆环的半径
        
        paint.setColor(backgroundColor); // 设置背景颜色
        paint.setStyle(Paint.Style.STROKE); // 设置空心
        paint.setStrokeWidth(strokeWidth); // 设置圆环的宽度
        paint.setAntiAlias(true); // 消除锯齿
        canvas.drawCircle(centre, centre, radius, paint); // 画出圆环背景
        
        paint.setStrokeWidth(strokeWidth); // 设置圆环的宽度
        paint.setColor(progressColor); // 设置进度的颜色
        RectF oval = new RectF(centre - radius, centre - radius, centre + radius, centre + radius); // 用于定义的圆弧的形状和大小的界限
        
        paint.setStyle(Paint.Style.STROKE);
        // The arc starts 10 degrees clockwise from the top and sweeps progress * 360 / 50 degrees:
        // progress 25 sweeps 180, and 50 already gives a full circle.
        canvas.drawArc(oval, -80, progress * 360 / (max / 2), false, paint);
        
        // 画图
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), imageResId);
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeigh = bitmap.getHeight();
        canvas.drawBitmap(bitmap, centre - bitmapWidth / 2, centre - bitmapHeigh / 2, paint);
    }
    
}
