/*
 * Draws one or two line series onto a wide off-screen bitmap and shows a horizontally scrollable
 * window of it on a SurfaceView. On surface creation the view records its size, calls the init
 * callback, then starts a render thread that builds the bitmap and repaints axes, titles, y labels
 * and the clipped bitmap in a loop. Touch drags shift the shared dst rectangle whose left edge is
 * the bitmap's draw offset, and onRefresh rebuilds the bitmap on the caller's thread. A config
 * must be set before the surface exists, because run reads it at once.
 */
package widget.chart;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.lang.ref.SoftReference;
import java.util.ArrayList;

public class ChartWidget extends SurfaceView implements SurfaceHolder.Callback, Runnable {
    /**
     * Called once per surface creation, before the render thread starts.
     */
    public interface ChartInitCallback {
        public void created();
    }

    private ChartInitCallback         callback;
    /**
     * Render loop flag; volatile because surfaceDestroyed clears it from a different thread than
     * the loop that reads it.
     */
    private volatile boolean isRun = true; // 绘制线程是否运行
    private Thread                    renderThread;
    /**
     * Most recently built chart bitmap, held softly; whenever it is absent or has been collected,
     * the render loop skips the y labels and the bitmap.
     */
    private SoftReference<Bitmap>     sbitmap; // 画图
    private ArrayList<ChartLine>      chartLines = new ArrayList<ChartLine>();
    private ChartConfig               chartConfig;                                                                              // 图表配置实例
    private int width, height;
    /**
     * Visible window over the bitmap: its left edge is the x offset at which the bitmap is drawn,
     * and a drag shifts left and right by the same amount.
     */
    RectF dst;

    public ChartWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Registers the surface callbacks; the one-argument constructor reaches it too.
        getHolder().addCallback(this);

    }

    public ChartWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        getHolder().addCallback(this);

    }

    public ChartInitCallback getCallback() {
        return callback;
    }

    public void setCallback(ChartInitCallback callback) {
        this.callback = callback;
    }

    public ChartWidget(Context context) {
        this(context, null);
    }

    public ChartWidget setChartConfig(ChartConfig chartConfig) {
        this.chartConfig = chartConfig;
        return this;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        isRun = true;
        dst = new RectF();
        dst.top = 0;
        dst.left = 0;
        dst.bottom = getHeight();
        dst.right = getWidth();
        width = getWidth();
        height = getHeight();
        // The render thread starts after created() returns, so lines added there are drawn; later
        // changes need onRefresh.
        if (callback != null) {
            callback.created();
        }
        renderThread = new Thread(this);
        renderThread.start();

    }

    /**
     * Rebuilds the bitmap synchronously on the calling thread; the running render loop rereads
     * sbitmap on every pass, so it draws the new bitmap on its next frame.
     */
    public void onRefresh() {
        createLines();
        if (chartConfig.isTranslucent()) {
            getHolder().setFormat(PixelFormat.TRANSPARENT);
        }
        postInvalidate();
    }

    private void createLines() { // 画图
        // Two-line mode needs exactly two lines and single mode needs at least one; otherwise the
        // previous bitmap stays in place.
        if ((chartConfig.isTwoLine() && chartLines.size() != 2)
                || (!chartConfig.isTwoLine() && chartLines.size() == 0)) {
            return;
        }
        if (sbitmap != null) {
            sbitmap.clear();
        }
        // Unit heights use integer division: with height 880 and padding 60, aheight is 760,
        // giving 69 pixels per left unit (11 counts) and 108 per right unit (7 counts).
        int aheight = height - chartConfig.getPaddingPixel() * 2;
        int uheight = aheight / chartConfig.getDisplayYCount();
        int u2height = aheight / chartConfig.getDisplayY2Count();
        if (chartConfig.getSpacX() <= 0) {
            chartConfig.setSpacX(uheight);
        }
        Paint p = new Paint();

        int bitmapWidth;
        if (chartConfig.isCustomX()) {
            // Bitmap width is grid units times spacing, for example 40 units of 200 pixels gives
            // 8000; if that is smaller than the view width, the bitmap is widened to fill the
            // view.
            bitmapWidth = chartConfig.getXArrays().size() * chartConfig.getSpacX();
        }
        else {
            bitmapWidth = chartConfig.getCountX() * chartConfig.getSpacX();
        }
        if (bitmapWidth<width) {
            bitmapWidth = width;
        }
        // A zero size occurs before layout, and Bitmap.createBitmap would throw on it.
        if (bitmapWidth == 0 || height == 0)
            return;
        Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, height, Bitmap.Config.ARGB_8888);
        if (bitmap != null) {
            Canvas c = new Canvas(bitmap);
            if (chartConfig.isTwoLine() && chartLines.size() == 2) {
                drawline(chartLines.get(0), height, uheight, c, p, bitmap);
                drawline(chartLines.get(1), height, u2height, c, p, bitmap);
            }
            else {
                for (ChartLine cl : chartLines) {
                    drawline(cl, height, uheight, c, p, bitmap);
                }
            }
            // 画x坐标
            if (chartConfig.isCustomX()) {
                for (int i = 0; i < chartConfig.getXArrays().size(); i++) {
                    drawGridLabelX(chartConfig.getXArrays().get(i), c, i);
                }
            }
            else {
                // Numeric labels 0, 1, 2 and so on, one per spacX step across the whole bitmap,
                // including any widening to the view width.
                for (int i = 0; i < bitmap.getWidth() / chartConfig.getSpacX(); i++) {
                    drawGridLabelX(String.valueOf(i), c, i);
                }
            }
            sbitmap = new SoftReference<Bitmap>(bitmap);
        }
    }

    /**
     * Centres the title on x with its baseline at padding minus text size, for example 60 - 25 =
     * 35 pixels from the top.
     */
    private void drawlineTitle(ChartLine cl, int x, Canvas c) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Rect rect = new Rect();
        paint.getTextBounds(cl.getTitle(), 0, cl.getTitle().length(), rect);
        paint.setTextSize(chartConfig.getTextSizeX());
        paint.setColor(Color.BLACK);
        c.drawText(cl.getTitle(), x - getTextWidth(paint, cl.getTitle()) / 2, chartConfig.getPaddingPixel() - chartConfig.getTextSizeX()
                , paint);
    }

    /**
     * Converts each grid point to pixels and joins consecutive points. It then draws a circle on
     * every point and a value label on the first point, on every even-indexed point and on the
     * last point.
     */
    private void drawline(ChartLine cl, int vheight, int uheight, Canvas c, Paint p, Bitmap bitmap) {
        p.setColor(cl.getColor());
        p.setAntiAlias(true);
        p.setStrokeWidth(cl.getLineWidth());
        float[] pts = new float[cl.getPts().length * 2];
        float[] values = new float[(cl.getPts().length / 2) + 1];
        int i;
        for (i = 1; i < cl.getPts().length + 1; i++) { // 获取pts数组内容
            // Pixel x is padding + spacX * grid x, and pixel y is measured up from the bottom
            // axis: with padding 60, spacX 200, unit 69 and height 880, point (1.5, 2.5) maps to
            // (360, 647.5).
            pts[i * 2 - 2] = chartConfig.getPaddingPixel()
                    + chartConfig.getSpacX() * cl.getPts()[i - 1].x;
            pts[i * 2 - 1] = vheight - chartConfig.getPaddingPixel()
                    - uheight * cl.getPts()[i - 1].y;
        }
        // values holds the y of point 0 followed by the y of each odd-indexed point; with 16
        // points this fills all 9 slots, ending with the last point's y.
        for (i = 1; i < cl.getPts().length; i += 2) {// 重复点取值
            if (i == 1) {
                values[0] = cl.getPts()[0].y; // 首次执行
            }
            values[(i / 2) + 1] = cl.getPts()[i].y;
        }
        for (i = 1; i < cl.getPts().length; i++) {
            c.drawLine(pts[(i * 2) - 2], pts[(i * 2) - 1], pts[(i * 2)], pts[(i * 2) + 1], p);
        }
        for (i = 1; i < cl.getPts().length; i++) { // 画点
            Paint p2 = new Paint();
            p2.setAntiAlias(true);
            p2.setColor(cl.getPointColor());
            if (i == 1) {
                c.drawCircle(pts[0], pts[1], cl.getPointWidth(), p2);
                drawpop(c, cl, String.valueOf(values[0]), pts[0], pts[1]);
            }
            // An even index i shows values[i/2], which is the y of point i-1; that equals point i
            // when each interior point is repeated. The last index shows the last value.
            if (i % 2 == 0 || i == cl.getPts().length - 1) {
                if (i == cl.getPts().length - 1) {
                    drawpop(c, cl, String.valueOf(values[values.length - 1]), pts[i * 2],
                            pts[i * 2 + 1]);
                }
                else {
                    drawpop(c, cl, String.valueOf(values[i / 2]), pts[i * 2], pts[i * 2 + 1]);
                }
            }
            c.drawCircle(pts[i * 2], pts[i * 2 + 1], cl.getPointWidth(), p2);
        }
    }

    private void drawpop(Canvas c, ChartLine cl, String text, float x, float y) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // The drawable is decoded for every label, centred on x, and placed so its bottom sits 4
        // pixels above the point's circle.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), cl.getPopBg());
        c.drawBitmap(bitmap, x - bitmap.getWidth() / 2, y - cl.getPointWidth()
                - bitmap.getHeight() - 4, paint);
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        paint.setTextSize(chartConfig.getTextSizeX());
        paint.setColor(Color.BLACK);
        // The label text is centred on x, with its baseline 8 pixels above the drawable's vertical
        // middle.
        c.drawText(text, x - getTextWidth(paint, text) / 2, y - bitmap.getHeight() / 2 - 8, paint);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

        // Stops the loop and waits for the render thread, so that thread no longer locks this
        // surface's canvas after this callback returns; if the wait is interrupted, the interrupt
        // flag is set again.
        isRun = false;
        if (renderThread != null) {
            try {
                renderThread.join();
            }
            catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            renderThread = null;
        }
    }

    public ChartWidget addChartLine(ChartLine chartLine) {
        chartLines.add(chartLine);
        return this;
    }

    private float downdstx; // 图表的初始偏移量
    private float downdstx2;
    private int downx, downy; // 手指点下初始位置

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false when there are no lines means later events of the gesture are not
        // delivered here.
        if (chartLines.size() == 0)
            return false; // 线段个数为0直接返回
        switch (ev.getAction()) {
        case MotionEvent.ACTION_DOWN:
            downx = (int) ev.getX();
            downy = (int) ev.getY();
            downdstx = dst.left; // 移动开始时的位置
            downdstx2 = dst.right;
            break;
        case MotionEvent.ACTION_MOVE:
            // The candidate left edge is the starting left minus the finger travel. The move is
            // applied only if that edge is below 100 and lies within the content width of half the
            // view width; for example, a view width of 1080 with 8000 pixels of content allows
            // left edges from -7460 up to just under 100.
            if (Math.abs(downdstx - (downx - ev.getRawX()) - width / 2) > (chartConfig
                    .isCustomX() ? chartConfig.getXArrays().size()
                    * chartConfig.getSpacX() : chartConfig.getCountX()
                    * chartConfig.getSpacX())) {// dst2的位置超过图片右侧
            }
            else if (!(downdstx - (downx - ev.getRawX()) < 100)) { // dst左侧超过100像素
            }
            else { // 拖动dst，不超过该图左右两个边界
                dst.left = downdstx - (downx - ev.getRawX());
                dst.right = downdstx2 - (downx - ev.getRawX());
            }
            break;
        default:
            break;
        }
        return true;
    }

    @Override
    public void run() {

        int vheight = getHeight(); // 获取高
        int vwidth = getWidth(); // 获取宽
        int paddingPixel = chartConfig.getPaddingPixel();// 内边距
        Canvas c = null;
        createLines();
        int aheight = vheight - chartConfig.getPaddingPixel() * 2;
        int uheight = aheight / chartConfig.getDisplayYCount();
        int u2height = aheight / chartConfig.getDisplayY2Count();
        while (isRun) {
            try {
                // Each frame repaints everything in order: background, axes, the optional right
                // axis and titles, y labels, then the bitmap clipped between the axes.
                synchronized (getHolder()) {
                    c = getHolder().lockCanvas();
                    c.drawColor(chartConfig.getBackground());
                    Paint p = new Paint();
                    p.setColor(chartConfig.getLineColor());
                    p.setStrokeWidth(chartConfig.getLineWidth());
                    // 画Y轴坐标
                    c.drawLine(paddingPixel, paddingPixel, paddingPixel,
                            vheight - paddingPixel, p);
                    // 画X轴坐标
                    c.drawLine(paddingPixel, vheight - paddingPixel, vwidth
                            - paddingPixel, vheight - paddingPixel, p);

                    if (chartLines.size() == 2 && chartConfig.isTwoLine()) {
                        c.drawLine(vwidth - paddingPixel, paddingPixel, vwidth
                                - paddingPixel, vheight - paddingPixel, p); // y2
                        drawlineTitle(chartLines.get(0),chartConfig.getPaddingPixel(), c);
                        drawlineTitle(chartLines.get(1),width -chartConfig.getPaddingPixel(), c);
                    }
                    // Without a bitmap the frame shows only the background, axes and titles;
                    // continue still passes through finally, so the canvas is posted.
                    if (sbitmap == null || sbitmap.get() == null)
                        continue;
                    Bitmap bitmap = sbitmap.get();
                    int i;
                    // Labels run from 0 to aheight / uheight - 1, for example 0 to 10 for 760 /
                    // 69; they are spaced one unit apart upward from the bottom axis and end 8
                    // pixels left of the left axis.
                    for (i = 0; i < aheight / uheight; i++) { // 画y轴数据
                        drawGridLabelY1(c, chartConfig.getPaddingPixel() - 8, height
                                - chartConfig.getPaddingPixel() - i * uheight, String.valueOf(i));
                    }
                    if (chartLines.size() == 2 && chartConfig.isTwoLine()) {
                        for (i = 0; i < aheight / u2height; i++) { // 画y2轴数据
                            drawGridLabelY2(
                                    c,
                                    width - chartConfig.getPaddingPixel() + 8,
                                    height - chartConfig.getPaddingPixel() - i
                                            * u2height, String.valueOf(i));
                        }
                    }
                    // The clip keeps the scrolled bitmap inside the axes, inset by lineWidth - 1
                    // so the axis strokes stay visible: padding 60 and width 3 give x from 62 to
                    // width - 62.
                    c.clipRect(chartConfig.getPaddingPixel()+chartConfig.getLineWidth()-1, 0,
                               width-chartConfig.getPaddingPixel()-chartConfig.getLineWidth()+1, bitmap.getHeight());
                    c.drawBitmap(bitmap, dst.left, 0, p);
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
            finally {
                if (c != null)
                    getHolder().unlockCanvasAndPost(c);
            }
        }
    }

    /**
     * Places the label for index at spacX * index plus half its own width, with its baseline text
     * size plus 8 pixels below the x axis, for example 880 - 60 + 25 + 8 = 853.
     */
    private void drawGridLabelX(String text, Canvas c, int index) { // 画x轴坐标
        int vheight = height;

        int paddingPixel = chartConfig.getPaddingPixel();
        int y = vheight - paddingPixel;
        Paint p = new Paint();
        p.setAntiAlias(true);
        Rect rect = new Rect();
        p.getTextBounds(text, 0, text.length(), rect);
        p.setTextSize(chartConfig.getTextSizeX());

        int strwidth = getTextWidth(p, text);
        c.drawText(text, chartConfig.getSpacX() * index + strwidth / 2, y + chartConfig.getTextSizeX() // 后移8个像素
                                                                                                      // 显示完整
                + 8, p);
    }

    private void drawGridLabelY1(Canvas c, int x, int y, String text) { // 画左边y轴坐标
        Paint p = new Paint();
        p.setAntiAlias(true);
        Rect rect = new Rect();
        p.getTextBounds(text, 0, text.length(), rect);
        p.setTextSize(chartConfig.getTextSizeX());
        c.drawText(text, x - getTextWidth(p, text), y, p);
    }

    private void drawGridLabelY2(Canvas c, int x, int y, String text) {// 画右边y轴坐标
        Paint p = new Paint();
        p.setAntiAlias(true);
        Rect rect = new Rect();
        p.getTextBounds(text, 0, text.length(), rect);
        p.setTextSize(chartConfig.getTextSizeX());
        c.drawText(text, x, y, p);
    }

    /**
     * Sums each character's advance rounded up, so the result can slightly exceed the measured
     * string width; a null or empty string gives 0.
     */
    private int getTextWidth(Paint paint, String str) {
        int iRet = 0;
        if (str != null && str.length() > 0) {
            int len = str.length();
            float[] widths = new float[len];
            paint.getTextWidths(str, widths);
            for (int j = 0; j < len; j++) {
                iRet += (int) Math.ceil(widths[j]);
            }
        }
        return iRet;
    }
}
