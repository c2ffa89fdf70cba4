/*
 * A vertical LinearLayout that stacks an optional header strip, a content view made by the
 * subclass, and an optional footer strip. Negative padding hides the strips, so they appear only
 * when the content is pulled past its edge. onInterceptTouchEvent claims the gesture once the
 * content is at an edge and the finger moves vertically more than the touch slop. onTouchEvent
 * then scrolls the layout by half the drag through updateScroll. On release past the threshold it
 * enters the refreshing state and calls the OnPullListener. state, pulling and pullDirection are
 * shared by both handlers, and reset or cancelRefresh must be called to leave the refreshing
 * state.
 */
package com.telbefen.yaoxiansheng.system.view.pullview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.telbefen.yaoxiansheng.R;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout
{
    
    /**
     * MODE_BOTH equals the two single modes combined (0x1 | 0x2), but every test in this class
     * compares mode values for equality.
     */
    public static final int MODE_PULL_DOWN_TO_REFRESH = 0x1;
    public static final int MODE_PULL_UP_TO_REFRESH = 0x2;
    public static final int MODE_BOTH = 0x3;
    
    /**
     * startX and startY hold the point a pull is measured from; updateScroll derives the scroll
     * offset from startY and currentY.
     */
    private float startX; // 触屏时的X坐标
    private float startY; // 触屏时的Y坐标
    private float downY; // 触屏时的当前坐标(刚触屏时)
    private float currentY; // 触屏时的当前坐标(移动中)
    
    /**
     * Created on the constructing thread, so each smooth-scroll step runs on that thread's looper.
     */
    private final Handler handler = new Handler();// 异步消息处理器对象
    
    /**
     * Measured height of the header, or of the footer when one exists, since the footer's
     * measurement overwrites it. It serves as the hiding padding, the release threshold and the
     * refresh scroll position.
     */
    private int headerHeight;
    private HeaderLayout headerView;
    private HeaderLayout footerView; // 底部加载更多的视图
    private int mode = MODE_PULL_DOWN_TO_REFRESH;
    /**
     * Holds one of the State constants.
     */
    private int state = State.RESET;

    private String idleText;
    private String releaseText;
    private String refreshingText;
    
    private boolean paused = false; // 标记是否暂停
    /**
     * When true during a refresh, both touch handlers claim every event.
     */
    private boolean consumeTouch = false; // 标识别是否需处理触屏事件
    // 标记是否能下拉或上拉刷新
    private boolean enabled = true,pullUpEnabled = true,pullDownEnabled = true;
    /**
     * Set by onInterceptTouchEvent once a pull starts; while it is true, later events are
     * intercepted and onTouchEvent scrolls. It is cleared on up or cancel.
     */
    private boolean pulling = false; // 标记是否处于下拉或上拉动作中
    
    /**
     * Either single-direction mode value. It is fixed to the mode for single-direction layouts. In
     * MODE_BOTH it starts at 0, which updateScroll treats as pull-down, and each gesture then
     * picks it.
     */
    private int pullDirection;
    
    // 触屏滑动中源自TouchSlop的最小值
    private int touchSlop;
    
    /**
     * Package-private so subclasses in this package can use it directly; init creates it before
     * the strips are added.
     */
    T contentView;
    
    private OnPullListener refreshListener;
    
    /**
     * finishPull calls showFooter; updateScroll calls hideFooter when a pull-down becomes
     * releasable, and resume also calls it.
     */
    protected abstract void showFooter();
    
    protected abstract void hideFooter();
    
    /**
     * 滚动指定距离.
     * 
     * @param offset
     */
    protected final void scrollToOffset(int offset)
    {
        // Scrolls the whole layout, so a negative offset reveals the header above and a positive
        // one reveals the footer below.
        scrollTo(0, offset);
    }
    
    /**
     * 平滑滚动到指定位置.
     * 
     * @param y 目标滚动位置
     */
    protected final void smoothScrollTo(int y)
    {
        // Any running animation is stopped first so two runnables never compete for the scroll
        // position; when already at y, no new one starts.
        if (scrollRunnable != null)
        {
            scrollRunnable.stop();
        }
        if (getScrollY() != y)
        {
            // Starts from the current scroll position; the runnable reposts itself on the handler
            // until it reaches y.
            scrollRunnable = new SmoothScrollRunnable(this, handler, getScrollY(), y);
            handler.post(scrollRunnable);
        }
    }
    
    /**
     * Set the listener to be invoked when a refresh is invoked.
     * 
     * @param listener
     *            - Listener to be invoked.
     */
    public final void setOnRefreshListener(OnPullListener listener)
    {
        this.refreshListener = listener;
    }
    

    // ===========================================================
    // Fields
    // ===========================================================
    
    private SmoothScrollRunnable scrollRunnable; // Runnable：平滑滚动
    
    
    // ===========================================================
    // Constructors
    // ===========================================================
    
    public PullToRefreshBase(Context context)
    {
        super(context);
        init(context, null);
    }
    
    public PullToRefreshBase(Context context, int mode)
    {
        super(context);
        this.mode = mode;
        init(context, null);
    }
    
    public PullToRefreshBase(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context, attrs);
    }
    
    private void measureChild(View child)
    {
        // Measures a strip in the constructor, before any layout. The height spec is exact when a
        // positive height is set and unspecified otherwise, so WRAP_CONTENT yields the content's
        // natural height.
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        if (lp == null)
        {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, lp.width);
        int lpHeight = lp.height;
        int childHeightSpec;
        if (lpHeight > 0)
        {
            childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY);
        }
        else
        {
            childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        child.measure(childWidthSpec, childHeightSpec);
    }
    
    private void init(Context context, AttributeSet attrs)
    {
        setOrientation(LinearLayout.VERTICAL);
        touchSlop = ViewConfiguration.getTouchSlop();
        
        // Indices 0 to 3 below are positions in this styleable, read as content background, layout
        // background, text colour and mode.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.PullToRefresh);
        
        // A mode from XML wins; a view built in code passes attrs as null, so it keeps the mode
        // set before init (the default or the constructor argument).
        if (array.hasValue(3))
        {
            mode = array.getInteger(3, MODE_PULL_DOWN_TO_REFRESH);
        }
        else if (attrs != null)
        {
            // An XML view without the mode attribute takes its class's default mode.
            mode = getDefaultMode();
        }
        
        // The content is created and added first, so the header inserted at index 0 sits above it
        // and the footer appended afterwards sits below it.
        contentView = createContentView(context, attrs);
        addContentView(context, contentView);
        
        refreshingText = context.getString(R.string.pull_refreshing);
        releaseText = context.getString(R.string.pull_release);
        
        // initialize Header and Footer layout
        if (mode == MODE_PULL_DOWN_TO_REFRESH || mode == PullToRefreshBase.MODE_BOTH)
        {
            // idleText is reassigned before the footer is built, so each strip receives its own
            // idle text.
            idleText = context.getString(R.string.pull_idle);
            headerView = new HeaderLayout(context, MODE_PULL_DOWN_TO_REFRESH, releaseText, idleText, refreshingText);
            addView(headerView, 0, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
            measureChild(headerView);
            // Measured now so the padding below can hide the strip before the first layout pass.
            headerHeight = headerView.getMeasuredHeight();
        }
        
        if (mode == MODE_PULL_UP_TO_REFRESH || mode == MODE_BOTH)
        {
            idleText = context.getString(R.string.pull_idle_footer);
            footerView = new HeaderLayout(context, MODE_PULL_UP_TO_REFRESH, releaseText, idleText, refreshingText);
            addView(footerView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
            measureChild(footerView);
            // In MODE_BOTH this replaces the header's height with the footer's, so both strips
            // share one height value.
            headerHeight = footerView.getMeasuredHeight();
        }
        
        // Styleables from XML
        if (array.hasValue(2))
        {
            int textColor = array.getColor(2, Color.BLACK);
            if (headerView != null)
            {
                headerView.setTextColor(textColor);
            }
            if (footerView != null)
            {
                footerView.setTextColor(textColor);
            }
        }
        
        if (array.hasValue(1))
        {
            setBackgroundResource(array.getResourceId(1, -1));
        }
        
        if (array.hasValue(0))
        {
            contentView.setBackgroundResource(array.getResourceId(0, -1));
        }
        
        
        // recycle hands the TypedArray back; it must not be read after this.
        array.recycle();
        
        // Hide Header and Footer initially
        switch (mode)
        {
            case MODE_PULL_UP_TO_REFRESH:
                // Negative padding equal to the strip height pushes the strip out of the layout's
                // bounds, and scrolling by that height reveals it.
                setPadding(0, 0, 0, -headerHeight);
                break;
            
            case MODE_BOTH:
                setPadding(0, -headerHeight, 0, -headerHeight);
                break;
            
            default:
                setPadding(0, -headerHeight, 0, 0);
                break;
        }
        
        // 双向模式下的拉动方向在开始拉动时确定
        if (this.mode != MODE_BOTH)
        {
            this.pullDirection = this.mode;
        }
    }
    
    /**
     * 处理滚动相关事件
     * 
     * @return 当滚动了返回true，没有滚动返回false
     */
    private boolean updateScroll()
    {
        // Scrolls by half the drag since startY, updates the rings on both strips, and flips
        // between RESET and RELEASE_TO_REFRESH at headerHeight. Example with headerHeight 60
        // pulling down: startY 100 and currentY 250 give min(-150, 0) / 2 = -75. The layout
        // scrolls to -75 (within 90), progress becomes 25, and because 75 > 60 the state becomes
        // RELEASE_TO_REFRESH.
        int scrollY = getScrollY(); // 滚动前的位置
        int targetPos; // 目标滚动位置
        
        // 计算移动的滚动偏移
        switch (this.pullDirection)
        {
        	case PullToRefreshBase.MODE_PULL_UP_TO_REFRESH:
        		// While paused, pull-up drags neither scroll nor change the state.
        		if (paused)
        		{
        		    return false;
        		}
        		 // Only upward finger travel counts here, giving a positive offset; downward
        		 // travel clamps to 0.
        		 targetPos = Math.round(Math
                         .max(startY - currentY, 0) / 2.0f);
        		break;
        	
        	default:
        		// Any other direction, the unset 0 of MODE_BOTH included, is treated as pull-down:
        		// only downward travel counts, giving a negative offset.
        		targetPos = Math.round(Math
                        .min(startY - currentY, 0) / 2.0f);
        		break;
        }
        // 更新视图的进度
        if(headerView!=null) headerView.setProgress(Math.abs(targetPos) / 3);
        if(footerView!=null) footerView.setProgress(Math.abs(targetPos) / 3);
        
        
        // Past 1.5 strip heights (90 pixels for a 60-pixel strip) the layout stops following the
        // finger, but the state logic below still runs.
        if (Math.abs(targetPos) <= headerHeight * 1.5f)
        {
            // 实时滚动到指定位置
            scrollToOffset(targetPos);
        }
        
        // 判断是否滚动指定了滚动距离...
        if (targetPos != 0)
        {
            // 判断是否准备释放刷新
            if (state == State.RESET && headerHeight < Math.abs(targetPos))
            {
                state = State.RELEASE_TO_REFRESH;
                
                switch (this.pullDirection)
                {
                    case MODE_PULL_DOWN_TO_REFRESH:
                    	hideFooter();
                        headerView.releaseToRefresh();
                        break;
                    case MODE_PULL_UP_TO_REFRESH:
                        footerView.releaseToRefresh();
                        break;
                }
                return true;
            } // 判断是否准备复位
            else if (state == State.RELEASE_TO_REFRESH && headerHeight >= Math.abs(targetPos))
            {
                state = State.RESET;
                
                switch (this.pullDirection)
                {
                    case MODE_PULL_DOWN_TO_REFRESH:
                        headerView.pullToRefresh();
                        break;
                    case MODE_PULL_UP_TO_REFRESH:
                        footerView.pullToRefresh();
                        break;
                }
                return true;
            }
        }
        
        if (headerView != null)
        {
            headerView.setArrowState(state, pullDirection);
        }
        if (footerView != null)
        {
            footerView.setArrowState(state, pullDirection);
        }
        
        // True when the position before this call differs from the target; onTouchEvent ignores
        // the result.
        return scrollY != targetPos; // 滚动位置是否发生了变化
    }
    
    /**
     * 判断ListView是否处于可以拖动的状态:到达底部或者顶部
     * @return true: 处于可以拖动的状态
     *          false: 处于不可拖动的状态
     */
    private boolean canPull()
    {
        // In MODE_BOTH either edge is enough; a mode value outside the three constants never
        // allows a pull.
        switch (mode)
        {
            case MODE_BOTH:
                return (canPullUp() || canPullDown());
            case MODE_PULL_DOWN_TO_REFRESH:
                return canPullDown();
            case MODE_PULL_UP_TO_REFRESH:
                return canPullUp();
        }
        
        return false;
    }
    
    /**
     * 是否处于正常刷新中的状态
     * @return true: 如果处于正常刷新中的状态
     *           false: 如果处于其它状态
     */
    public final boolean isRefreshing()
    {
        return state == State.REFRESHING || state == State.MANUAL_REFRESHING;
    }
    
    /** 
     * 进入刷新中的状态.
     * 
     * @param smoothScroll true 时平滑滚动到刷新位置
     */
    protected void startRefresh(boolean smoothScroll)
    {
        // Both strips switch to their refreshing look, whichever direction was pulled.
        state = State.REFRESHING;
        
        if (headerView != null)
        {
            headerView.refreshing();
        }
        if (footerView != null)
        {
            footerView.refreshing();
        }
        
        if (smoothScroll)
        {
            // Scrolls so the whole strip shows: -headerHeight reveals the header and +headerHeight
            // reveals the footer.
            smoothScrollTo(this.pullDirection == MODE_PULL_DOWN_TO_REFRESH ? -headerHeight : headerHeight);
        }
    }
    
    /**
     * 完成拉动，复位状态并显示底部视图.
     */
    protected void finishPull()
    {
        // Unlike reset, it leaves the strips' text and the scroll position unchanged; it only
        // clears the state and shows the footer.
        state = State.RESET;
        pulling = false;
        showFooter();
    }

    /** 
     * 将视图恢复到初始状态.
     */
    protected void reset()
    {
        state = State.RESET;
        pulling = false;
        
        if (headerView != null)
        {
            headerView.reset();
        }
        
        if (footerView != null)
        {
            footerView.reset();
        }
        // Scrolling back to 0 hides both strips behind the negative padding again.
        smoothScrollTo(0);
    }
    
    /**
     * 取消刷新.
     */
    public final void cancelRefresh()
    {
    	// Does nothing when already idle.
    	if (state != State.RESET) reset();
    }
    
    /**
     * 暂停
     */
    public final void pause()
    {
    	// The flag blocks pull-up scrolling in updateScroll, and finishPull then shows the footer;
    	// resume clears the flag and hides the footer.
    	paused = true;
        if (state != State.RESET) reset();
        finishPull();
    }
    
    /**
     * 继续
     */
    public final void resume()
    {
    	paused = false;
    	hideFooter();
    }
    
    /** 
     * 获取拖动距离.
     * 
     * @return 正表示下拉
     *          负表示上拉
     */
    public float getPullDelta()
    {
    	// Both values are updated only by the touch handlers, so this reflects the last event they
    	// handled.
    	return currentY - startY;
    }
    
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event)
    {
        
        if (false == enabled)
        {
            return false;
        }
        
        // 正在处于刷新状态中，并且消耗触屏事件
        if (isRefreshing() && consumeTouch)
        {
            return true;
        }
        
        // 触屏事件
        int action = event.getAction();
        
        // 抬起或取消时结束拉动
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP)
        {
            pulling = false;
            return false;
        }
        
        // 正在处于下拉上拉动作中，并且当前触摸事件不为ACTION_DOWN
        if (action != MotionEvent.ACTION_DOWN && pulling)
        {
            return true;
        }
        
        switch (action)
        {
            case MotionEvent.ACTION_DOWN:
                {
                    downY = event.getY();
                    // The start point is recorded on every touch-down.
                    currentY = startY = event.getY();
                    startX = event.getX();
                    if (canPull())
                    {
                        pulling = false;
                    }
                }
                break;
                
            case MotionEvent.ACTION_MOVE:
                {
                    getPullDelta();
                    // A pull can start only at an edge; away from it, the reference point follows
                    // the finger instead.
                    if (canPull())
                    {
                        final float y = event.getY();
                        // diff is measured from currentY, which stays at the touch-down point
                        // until a pull starts, so the slop counts the total travel. For example,
                        // with touchSlop 8, moving 10 down and 3 sideways starts a pull.
                        final float diff = y - currentY;
                        final float absDiff = Math.abs(diff);
                        final float absDiffX = Math.abs(event.getX() - startX);
                        
                        // 判断是否正在下拉或上拉，标准:触屏后按在Y轴方向至少移动一个touchSlop
                        // 并且Y轴移动绝对值比X轴移动绝对值大
                        if (absDiff > touchSlop && absDiff > absDiffX)
                        {
                            // 当前模式包含下拉且向下拉动
                            if ((mode == MODE_PULL_DOWN_TO_REFRESH || mode == MODE_BOTH)
                                && diff >= 0.0001f && canPullDown())
                            {
                            		// When pull-down is disabled the gesture is not claimed, and
                            		// the pull-up branch is not tried either, because the outer
                            		// condition already matched.
                            		if (pullDownEnabled)
                                	{
	                            		// startY stays at the touch-down point, so the first
	                            		// scroll already includes the slop distance.
	                            		currentY = y;
	                                    pulling = true;
	                                    if (mode == MODE_BOTH)
	                                    {
	                                        // In MODE_BOTH the direction is chosen here for each
	                                        // gesture and kept until another pull starts.
	                                        pullDirection = MODE_PULL_DOWN_TO_REFRESH;
	                                    }
                                	}
                            }
                            // 当前模式包含上拉且向上拉动
                            else if ((mode == MODE_PULL_UP_TO_REFRESH || mode == MODE_BOTH)
                                && diff <= 0.0001f && canPullUp() && pullUpEnabled)
                            {
                            		currentY = y;
	                                pulling = true;
	                                if (mode == MODE_BOTH)
	                                {
	                                    pullDirection = MODE_PULL_UP_TO_REFRESH;
	                                }
                            }
                        }
                    }
                    else
                    {
                        // Away from the edge the start point follows the finger.
                        currentY = startY = event.getY();
                        startX = event.getX();
                    }
                }
                break;
        }
        
        // Returning true takes the gesture from the content, and the events that follow go to
        // onTouchEvent.
        return pulling;
    }
    
    @Override
    public final boolean onTouchEvent(MotionEvent event)
    {
        if (!enabled)
        {
            return false;
        }
        
        if (isRefreshing() && consumeTouch)
        {
            return true;
        }
        
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
            // A touch that starts on a screen edge is left alone.
            if (event.getEdgeFlags() != 0)
            {
                return false;
            }
        }
        
        switch (event.getAction())
        {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Only a gesture this layout has claimed is handled on release.
                if (pulling)
                {
                    pulling = false;
                    
                    // 判断状态是否应该刷新
                    if (state == State.RELEASE_TO_REFRESH && refreshListener != null)
                    {
                        // startRefresh begins scrolling to the strip position before the listener
                        // is called.
                        startRefresh(true);
                        
                        // The callback is chosen by edge and drag sign, not by pullDirection. At
                        // the top with a downward drag the pull-down callback runs; otherwise, at
                        // the bottom, the pull-up one runs. When neither holds, the view stays
                        // refreshing with no callback.
                        if (canPullDown() && (currentY - startY) > 0)
                        {
                        	// A pull-down refresh also lifts a pause.
                        	paused = false;
                            refreshListener.onPullDownRefresh();
                        }
                        else if (canPullUp())
                        {
                            refreshListener.onPullUpLoad();
                        }
                    }
                    else
                    {
                        // 将视图恢复到初始状态
                        smoothScrollTo(0);
                    }
                    return true;
                }
                break;
            
            case MotionEvent.ACTION_DOWN:
                {
                    downY = event.getY();
                    // Accepting a touch-down at an edge lets the move events that follow reach
                    // this handler.
                    if (canPull())
                    {
                        currentY = startY = event.getY();
                        return true;
                    }
                }
                break;
            
            case MotionEvent.ACTION_MOVE:
                {
                    event.getY();
                    if (pulling)
                    {
                        // Each move updates currentY and scrolls again, while startY stays fixed
                        // for the whole pull.
                        currentY = event.getY();
                        updateScroll();
                        return true;
                    }
                }
                break;
        }
        return false;
    }
    
    @Override
    public void setLongClickable(boolean longClickable)
    {
        // Long-click is set on the content view, not on this layout.
        getContentView().setLongClickable(longClickable);
    }
    
    public final T getContentView()
    {
        return contentView;
    }
    
    // ===========================================================
    // 子类重写的方法
    // ===========================================================
    
    protected abstract T createContentView(Context context, AttributeSet attrs);
    
    /**
     * Mode of a view inflated from XML without the mode attribute; called from the constructor.
     */
    protected int getDefaultMode()
    {
        return MODE_PULL_DOWN_TO_REFRESH;
    }
    
    protected abstract boolean canPullDown();
    
    protected abstract boolean canPullUp();
    
    protected void addContentView(Context context, T contentView)
    {
        // Zero height with weight 1 lets the content take all the height the strips do not use.
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f));
    }
    
    // ===========================================================
    // Inner, Anonymous Classes, and Enumerations
    // ===========================================================
    
    /**
     * 内部类：表示刷新视图的状态
     * 
     */
    public static final class State
    {
        /**
         * updateScroll sets RESET and RELEASE_TO_REFRESH during a drag and startRefresh sets
         * REFRESHING; MANUAL_REFRESHING is only tested in isRefreshing.
         */
        public static final int RESET = 0x0; // 初始状态
        public static final int RELEASE_TO_REFRESH = 0x1; // 准备释放刷新 
        public static final int REFRESHING = 0x2; // 刷新中
        public static final int MANUAL_REFRESHING = 0x3;
    }
}
