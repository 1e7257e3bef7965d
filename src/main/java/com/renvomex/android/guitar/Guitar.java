/*
 * Draws a six-string guitar neck on a background render thread and turns multi-touch input into
 * string picks and fret presses, which it reports to an OnStringPickListener. setProvider supplies
 * each string's fret state and a pickedFrets array that this view and its caller share. onLayout
 * derives string positions and sizes from the view size and the screen density, and the render
 * thread calls onDraw about every 50 ms while the surface exists. The view's own touch methods
 * return false, so the host must forward events to handleTouch, which passes them to
 * tryPressString, updatePointerDrag, pickString and notifyDragPicks. Pointer ids 0–7 are tracked
 * in touchY and pointerStrings, and each string has three pressing-pointer slots in pointerIds and
 * pointerFrets.
 */
package com.renvomex.android.guitar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class Guitar extends SurfaceView implements SurfaceHolder.Callback, Runnable {
    private Paint pressPaint, fadePaint, errorPaint, hintPaint, dotPaint, ringPaint,
            dashPaint, labelPaint, shadowPaint, overlayPaint, nutPaint, edgePaint;
    private float halfDotRadius, neckLength, fretHeight, fretWidth, markSize, dashLength,
            dotRadius, lineWidth, labelOffset;
    /**
     * The render loop reads this flag and the surface callbacks write it; volatile makes a write
     * from one thread visible to the render thread's next loop check.
     */
    private volatile boolean running = false;
    /**
     * stringWidths starts in dp and is scaled once to pixels in initialize; stringY holds each
     * string's vertical centre, set by onLayout; stringAspect is each string bitmap's width
     * divided by its height and is used to tile it.
     */
    private float[] stringWidths = { 2f, 3f, 4f, 5f, 6f, 7f },
            stringY, stringAspect;
    private Bitmap[] stringBitmaps;
    private Bitmap fretboardBitmap, fretBitmap;
    /**
     * Scratch rectangles that onDraw overwrites and reuses every frame; their contents mean
     * nothing between calls.
     */
    private Rect drawRect = new Rect(), shadowRect = new Rect(), tmpRect = new Rect();
    private OnStringPickListener listener;
    private Chord provider;
    /**
     * For each of the 8 tracked pointer ids, the string that pointer last picked, or -1; this
     * keeps a pointer resting on a string from picking it again.
     */
    private int[] pointerStrings;
    /**
     * Indexed [string][slot]: the id of the pointer pressing that string (-1 when the slot is
     * free) and the fret it holds. There are three slots per string, so a fourth simultaneous
     * press on one string is not recorded.
     */
    private int[][] pointerIds, pointerFrets;
    private boolean hitPicking, dragPicking, showDiagram, limitSize, leftHanded, invertedLayout;
    /**
     * Half-height in pixels of the band around each string centre that counts as touching it;
     * computed in onLayout.
     */
    private int hitTolerance;
    /**
     * Per string, the later of the start and stop timestamps (ms) from setSoundTimes; onDraw
     * animates vibration while now minus this is at most soundDuration.
     */
    private long[] soundTimes;
    private long soundDuration;
    Thread renderThread;
    SurfaceHolder holder;

    public Guitar(Context context) {
        super(context);
        initialize();
    }

    public Guitar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }


    public Guitar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize();
    }

    public void setHitPicking(boolean on) {
        hitPicking = on;
    }

    public void setDragPicking(boolean on) {
        dragPicking = on;
    }

    public void setShowDiagram(boolean on) {
        showDiagram = on;
    }

    public void setLimitSize(boolean on) {
        limitSize = on;
    }

    public void setInvertedLayout(boolean inverted) {
        invertedLayout = inverted;
    }

    public void setSoundDuration(long millis) {
        soundDuration = millis;
    }

    public void setLeftHanded(boolean on) {
        leftHanded = on;
    }

    /**
     * Marks every tracked pointer as up; touchY equal to Integer.MIN_VALUE is the "not down"
     * marker that the up and move branches of handleTouch check before acting.
     */
    private void resetTouches() {
        for (int i = 0; i < 8; ++i) {
            touchY[i] = Integer.MIN_VALUE;
            pointerStrings[i] = -1;
        }
    }

    /**
     * Allocates the tracking arrays, decodes the string, fretboard and fret bitmaps, and
     * configures the paints. In the layout editor it returns early, leaving everything null.
     * Registering as the holder callback is what makes surfaceCreated start the render thread.
     */
    private void initialize() {
        if (isInEditMode()) return;
        touchY = new int[8];
        pointerStrings = new int[8];
        // touchY and pointerStrings must exist before resetTouches, because it writes all 8
        // entries of both.
        resetTouches();
        pointerIds = new int[6][];
        pointerFrets = new int[6][];
        for (int i = 0; i < pointerIds.length; ++i) {
            pointerIds[i] = new int[3];
            pointerFrets[i] = new int[3];
        }
        stringBitmaps = new Bitmap[6];
        stringBitmaps[0] = BitmapFactory.decodeResource(getResources(), R.drawable.s1);
        stringBitmaps[1] = BitmapFactory.decodeResource(getResources(), R.drawable.s2);
        stringBitmaps[2] = BitmapFactory.decodeResource(getResources(), R.drawable.s3);
        stringBitmaps[3] = BitmapFactory.decodeResource(getResources(), R.drawable.s4);
        stringBitmaps[4] = BitmapFactory.decodeResource(getResources(), R.drawable.s5);
        stringBitmaps[5] = BitmapFactory.decodeResource(getResources(), R.drawable.s6);
        stringAspect = new float[6];
        for (int i = 0; i < 6; ++i)
            stringAspect[i] = (float)stringBitmaps[i].getWidth() / stringBitmaps[i].getHeight();
        fretboardBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.fretboard);
        fretBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.fret);
        soundTimes = new long[6];
        pressPaint = new Paint();
        pressPaint.setAlpha(128);
        fadePaint = new Paint();
        fadePaint.setAlpha(64);
        errorPaint = new Paint();
        errorPaint.setARGB(192, 0xff, 0, 0);
        hintPaint = new Paint();
        hintPaint.setARGB(128, 0xff, 0xff, 64);
        dashPaint = new Paint();
        dashPaint.setStyle(Paint.Style.FILL);
        dashPaint.setARGB(192, 123, 221, 0);
        dotPaint = new Paint();
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setARGB(192, 123, 221, 0);
        dotPaint.setAntiAlias(true);
        ringPaint = new Paint();
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setARGB(192, 123, 221, 0);
        ringPaint.setAntiAlias(true);
        labelPaint = new Paint();
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setTypeface(Typeface.DEFAULT_BOLD);
        labelPaint.setARGB(255, 192, 192, 192);
        labelPaint.setAntiAlias(true);
        shadowPaint = new Paint();
        shadowPaint.setARGB(128, 0, 0, 0);
        overlayPaint = new Paint();
        overlayPaint.setARGB(96, 0, 0, 0);
        nutPaint = new Paint();
        nutPaint.setAntiAlias(true);
        nutPaint.setStyle(Paint.Style.FILL);
        nutPaint.setARGB(255, 0, 0, 0);
        edgePaint = new Paint();
        edgePaint.setAntiAlias(true);
        edgePaint.setARGB(100, 0, 0, 0);
        stringY = new float[6];
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Converts the dp widths to pixels; at density 2 the widths 2..7 become 4..14.
        for (int i = 0; i < 6; ++i) stringWidths[i] *= metrics.density;
        // Places the surface above the window; onDraw clears it to transparent each frame, so
        // anything behind it shows through.
        setZOrderOnTop(true);
        holder = getHolder();
        holder.addCallback(this);
    }

    /**
     * Keeps the offered size for EXACTLY and AT_MOST, so the view fills whatever maximum the
     * parent gives. It falls back to 100 px for UNSPECIFIED.
     */
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        switch (modeWidth) {
            case MeasureSpec.EXACTLY:
            case MeasureSpec.AT_MOST:
                break;
            case MeasureSpec.UNSPECIFIED:
            default:
                widthSize = 100;
        }
        switch (modeHeight) {
            case MeasureSpec.EXACTLY:
            case MeasureSpec.AT_MOST:
                break;
            case MeasureSpec.UNSPECIFIED:
            default:
                heightSize = 100;
        }
        setMeasuredDimension(widthSize, heightSize);
    }

    /**
     * Derives every drawing metric from the measured size: six rows of fretHeight and four columns
     * of fretWidth. With limitSize set, these are capped at 1.75 cm and 3 cm. height / 6 and width
     * / 4 are integer divisions. Example: 800×600 with no limit gives fretHeight 100, fretWidth
     * 200, dotRadius 33.3, markSize 25 and neckLength 550. The method is synchronized with onDraw,
     * so a frame never sees half-updated metrics.
     */
    @SuppressLint("DrawAllocation")
    @Override
    protected synchronized void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (isInEditMode()) return;
        int width = getMeasuredWidth(), height = getMeasuredHeight();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // pixels per centimetre
        float dpmx = metrics.xdpi / 2.54f, dpmy = metrics.ydpi / 2.54f;
        // Each cap takes the smaller of the equal share of the view and the physical size, so on
        // large screens the neck keeps a real-world scale.
        if (limitSize) {
            fretHeight = Math.min(height / 6, 1.75f * dpmy);
            fretWidth = Math.min(width / 4, 3f * dpmx);
        } else {
            fretHeight = height / 6;
            fretWidth = width / 4;
        }
        dotRadius = Math.min(fretHeight, fretWidth) / 3;
        halfDotRadius = 0.5f * dotRadius;
        markSize = 0.75f * dotRadius;
        neckLength = 5.5f * fretHeight;
        lineWidth = 0.075f * dpmx;

        dashLength = fretWidth / 4;
        labelOffset = fretHeight / 3;
        hintPaint.setStrokeWidth(fretWidth / 20);
        errorPaint.setStrokeWidth(0.4f * dotRadius);
        labelPaint.setTextSize(dotRadius * 1.2f);
        // The dash and the gap are each a quarter of a fret column, which gives two dash cycles
        // per column.
        dashPaint.setPathEffect(new DashPathEffect(new float[] { dashLength, dashLength }, 0f));
        dashPaint.setStrokeWidth(lineWidth);
        ringPaint.setStrokeWidth(lineWidth);

        // Centres the six rows vertically; with height 600 and fretHeight 100, startY is 0 + 50,
        // so the strings sit at 50, 150, …, 550.
        float startY = (height - 6 * fretHeight) / 2 + fretHeight / 2;

        // invertedLayout puts string 0 at the bottom row. For hitTolerance, a spacing of 100 gives
        // (int)(100 / 2.1) = 47, so the bands around 50 and 150 cover 3..97 and 103..197. A touch
        // at 98..102 hits neither string, and no touch can hit two.
        for (int i = 0; i < 6; ++i)
            if (invertedLayout)
                stringY[i] = startY + (5 - i) * fretHeight;
            else
                stringY[i] = startY + i * fretHeight;
        // a touch hits a string when it is within about half the string spacing
        hitTolerance = (int) (Math.abs(stringY[0] - stringY[1]) / 2.1f);
    }

    /**
     * Per string, the fret currently sounding, written here as presses change; setProvider shares
     * the array with its caller by reference. A value of baseFret − 1 means no fret within the
     * shown columns is held.
     */
    volatile int[] pickedFrets;
    // per string: -1 is a muted string, -2 a string the player frets freely
    volatile int[] stringFrets;
    /**
     * Last y per pointer id, or Integer.MIN_VALUE while that pointer is up; drag-picking compares
     * against it to detect string crossings.
     */
    public int[] touchY;
    /**
     * The fret number shown in the first column; fretAt and the dot positions are offsets from it.
     */
    volatile int baseFret;

    /**
     * Redraws the whole frame from the current state in this order: fretboard tiles, frets or
     * head, strings (still or vibrating), muted and free markers, fret dots and rings, then the
     * base-fret label. Until setProvider has set stringFrets, it only clears the canvas.
     */
    protected synchronized void onDraw(Canvas c) {
        if (c == null) return;
        int width = c.getWidth(), height = c.getHeight();
        // Clearing is needed because the canvas from lockCanvas can still hold an old frame, and
        // the surface sits on top with a transparent background.
        c.drawColor(0, PorterDuff.Mode.CLEAR);
        if (stringFrets == null || isInEditMode()) return;
        long now = System.currentTimeMillis();
        int neckTop = (int) (height - neckLength) / 2;
        int neckBottom = (int) (height + neckLength) / 2;

        // Tiles the fretboard bitmap across the width in pieces neckLength wide; the last tile may
        // extend past the edge.
        for (int x = 0; x < width; x += (int)neckLength) {
            Rect r = drawRect;
            r.set(x, neckTop, x + (int)neckLength, neckBottom);
            c.drawBitmap(fretboardBitmap, null, r, null);
        }

        // Diagram mode draws fret bars at the boundaries after columns 1, 2 and 3, mirrored from
        // the right edge for left-handed play. Example: fretWidth 200 puts bars at x 200, 400 and
        // 600.
        if (showDiagram) {
            for (int i = 1; i <= 3; ++i) {
                int dx = (int) (i * fretWidth);
                if (leftHanded) dx = width - 1 - dx;
                int w = (int) (fretWidth / 12);
                Rect r = drawRect;
                r.set(dx - w / 2, neckTop, dx + w / 2, neckBottom);
                c.drawBitmap(fretBitmap, null, r, null);
            }
        } else {
            // Without the diagram, draws a black disc whose left edge sits at the end of the first
            // column, plus a thin translucent ring offset by nutEdgeWidth. It then fills the neck
            // from the disc's centre to the far side in black, and mirrors all of this for
            // left-handed play.
            float nutOutRadius = 1.45f * neckLength / 2f;
            float nutEdgeWidth = nutOutRadius / 50f;
            if (leftHanded) {
                c.drawCircle (width - (fretWidth + nutOutRadius),
                        height/2, nutOutRadius, nutPaint);
                edgePaint.setStrokeWidth(nutEdgeWidth);
                c.drawCircle (width - (fretWidth + nutOutRadius - nutEdgeWidth),
                        height/2, nutOutRadius, edgePaint);
                c.drawRect(0, neckTop, width - (nutOutRadius + fretWidth), neckBottom, nutPaint);
            } else {
                c.drawCircle (fretWidth + nutOutRadius,
                        height/2, nutOutRadius, nutPaint);
                edgePaint.setStrokeWidth(nutEdgeWidth);
                c.drawCircle (fretWidth + nutOutRadius - nutEdgeWidth,
                        height/2, nutOutRadius, edgePaint);
                c.drawRect(fretWidth + nutOutRadius, neckTop, width, neckBottom, nutPaint);
            }
        }

        for (int i = 0; i < 6; ++i) {
            int offset = (int) stringWidths[i] / 2;
            long elapsed = now - soundTimes[i];
            // Every string's shadow is shifted by half the thickest string's width, not its own.
            float halfStringWidth = stringWidths[5] * 0.5f;
            // A string with no active sound is drawn still: first a shadow band shifted down
            // (pressPaint for playable strings, fadePaint for muted ones), then the bitmap tiles.
            // Muted strings draw through pressPaint at half alpha, and the others draw opaque with
            // a null paint.
            if (elapsed > soundDuration) {
                Rect r = drawRect;
                r.set (0, (int)stringY[i] - offset, width,  
                    ((int)stringY[i] - offset) + (int)stringWidths[i]);
                r.top += halfStringWidth; r.bottom += halfStringWidth;
                c.drawRect(r, stringFrets[i] != -1 ? pressPaint : fadePaint);
                r.top -= halfStringWidth; r.bottom -= halfStringWidth;
                Paint paint = stringFrets[i] != -1 ? null : pressPaint;
                // Each tile's width keeps the bitmap's aspect ratio at the string's drawn height;
                // the loop moves the tile right until the tiles reach the view width.
                int x = 0, w = (int)((r.bottom - r.top) * stringAspect[i]);
                r.right = w;
                do {
                    c.drawBitmap(stringBitmaps[i], null, r, paint);
                    r.left += w; r.right += w;
                    x += w;
                } while (x < width);
            } else {
                // The vibrating string is drawn as two copies moved apart by spread pixels, shrinking
                // linearly to 1 as the sound ends. Example: width 6, duration 1000 ms, 500 ms
                // elapsed gives (int)(3 - 1.5) + 1 = 2.
                int spread = (int)(stringWidths[i] * 0.5f - (float)(now - soundTimes[i]) *
                        (stringWidths[i] * 0.5f) / soundDuration) + 1;
                // r and r2 are the two copies, spread pixels above and below the rest position; a
                // single shadow under both is drawn only for strings that aren't muted.
                Rect r = drawRect, r2 = shadowRect;
                r.set (0, (int)stringY[i] - offset - spread, width,
                        ((int)stringY[i] - offset - spread) + (int)stringWidths[i]);
                r2.set (0, (int)stringY[i] - offset + spread, width,
                        ((int)stringY[i] - offset + spread) + (int)stringWidths[i]);
                if (stringFrets[i] != -1) {
                    Rect shadow = tmpRect;
                    shadow.set(r.left, r.top, r.right, r2.bottom);
                    shadow.top += halfStringWidth; shadow.bottom += halfStringWidth;
                    c.drawRect(shadow, fadePaint);
                }
                Paint paint = stringFrets[i] != -1 ? pressPaint : fadePaint;
                int x = 0, w = (int)((r.bottom - r.top) * stringAspect[i]);
                r.right = w; r2.right = w;
                do {
                    c.drawBitmap(stringBitmaps[i], null, r, paint);
                    c.drawBitmap(stringBitmaps[i], null, r2, paint);
                    r.left += w; r.right += w;
                    r2.left += w; r2.right += w;
                    x += w;
                } while (x < width);
            }

            // Muted strings get a red X in the first column near the edge, 2 × markSize wide and
            // tall.
            if (stringFrets[i] == -1) {
                int x1 = (int)halfDotRadius, x2 = (int)(halfDotRadius + markSize * 2);
                if (leftHanded) {
                    x2 = width - 1 - x2;
                    x1 = width - 1 - x1;
                }
                c.drawLine(x1, stringY[i] - markSize, x2, stringY[i] + markSize, errorPaint);
                c.drawLine(x1, stringY[i] + markSize, x2, stringY[i] - markSize, errorPaint);
            } else if (stringFrets[i] == -2 ) {
                if (leftHanded)
                    c.drawLine (width - dashLength, stringY[i],
                        width - 3 * fretWidth, stringY[i], dashPaint);
                else 
                    c.drawLine (dashLength, stringY[i],
                        3 * fretWidth, stringY[i], dashPaint);
            }
            // A dot sits at column pickedFrets − baseFret, which it shows for chord strings in
            // diagram mode and for a free string once one of its frets is held. Example: baseFret
            // 3, picked 4, fretWidth 200 gives x = 100 + 200 = 300.
            if ((showDiagram && stringFrets[i] >= 1) || (stringFrets[i] == -2
                    && pickedFrets[i] >= baseFret)) {
                int x = (int) (fretWidth / 2 + ((pickedFrets[i] - baseFret) * fretWidth));
                if (leftHanded) x = width - 1 - x;
                c.drawCircle(x, stringY[i], dotRadius, dotPaint);
            }
            // Rings mark the other frets that pointers hold on this string, such as a lower finger
            // behind the sounding one; the fret that already shows a dot is skipped.
            for (int j = pointerFrets[i].length - 1; j >= 0; --j) {
                int ppos = pointerFrets[i][j];
                if (ppos == -1 || ppos == pickedFrets[i]
                        || pointerIds[i][j] == -1)
                    continue;
                int x = (int)(fretWidth / 2 + ((ppos - baseFret) * fretWidth));
                if (leftHanded) x = width - 1 - x;
                c.drawCircle(x, stringY[i], dotRadius, ringPaint);
            }
        }

        // Labels the base fret under the first column when it is not 1; values 2–13 get their
        // number and any other value draws an empty string.
        if (showDiagram && baseFret != 1) {
            String bf;
            int x = (int) (fretWidth / 2);
            if (leftHanded) x = width - 1 - x;
            switch (baseFret) {
                case 2: bf = "2"; break;
                case 3: bf = "3"; break;
                case 4: bf = "4"; break;
                case 5: bf = "5"; break;
                case 6: bf = "6"; break;
                case 7: bf = "7"; break;
                case 8: bf = "8"; break;
                case 9: bf = "9"; break;
                case 10: bf = "10"; break;
                case 11: bf = "11"; break;
                case 12:
                    bf = "12";
                    break;
                case 13:
                    bf = "13";
                    break;
                default:
                    bf = "";
                    break;
            }
            c.drawText(bf, x, height - labelOffset, labelPaint);
        }
    }

    public void setOnStringPickListener(OnStringPickListener listener) {
        this.listener = listener;
    }

    /**
     * Converts an x coordinate to a fret number: the whole column index plus baseFret. For
     * left-handed play it is measured from the right edge. Example: fretWidth 200, baseFret 1, x
     * 450 gives 1 + 2 = 3; left-handed with width 800 gives 1 + 350 / 200 = 2.
     */
    private int fretAt(int x) {
        return leftHanded ? baseFret + (getWidth() - x) / (int)fretWidth :
                baseFret + x / (int)fretWidth;
    }

    /**
     * Entry point for touches forwarded by the host. dx and dy are subtracted from the event
     * coordinates to make them view-relative. It does nothing without a listener, ignores pointer
     * ids of 8 or more, and returns true on every path.
     */
    public boolean handleTouch (MotionEvent event, int dx, int dy) {
        if (listener == null) return true;
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN: {
                // Extracts the index of the pointer that changed; for ACTION_DOWN the index bits
                // are zero, so it is 0.
                int idx = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >>
                        MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                int id = event.getPointerId(idx);
                if (id >= 8) break;
                int x = (int) event.getX(idx) - dx;
                int y = (int) event.getY(idx) - dy;
                pointerStrings[id] = -1;
                touchY[id] = y;
                // Pressing a free string takes priority; only a touch that pressed nothing may
                // pick a string, and only when hitPicking is enabled.
                if (!tryPressString(id, y, x) && hitPicking)
                    pickString(id, touchY[id]);
                break;
            }

            case MotionEvent.ACTION_UP: case MotionEvent.ACTION_POINTER_UP: {
                int idx = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >>
                        MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                int id = event.getPointerId(idx);
                if (id >= 8 || touchY[id] == Integer.MIN_VALUE) break;

                // The released pointer leaves every free string it held. pickedFrets drops to the
                // highest fret another pointer still holds, or to baseFret − 1, and only a drop
                // notifies the listener.
                for (int i = 0; i < 6; ++i) {

                    if (stringFrets[i] == -2) {
                        int max = baseFret - 1;
                        for (int j = 0; j < 3; ++j)
                            if (pointerIds[i][j] == id)
                                pointerIds[i][j] = -1;
                            else if (pointerIds[i][j] != -1)
                                if (pointerFrets[i][j] > max) max = pointerFrets[i][j];
                        if (max < pickedFrets[i]) {
                            pickedFrets[i] = max;
                            listener.onFretChanged(i);
                        }
                    }
                }
                touchY[id] = Integer.MIN_VALUE;
                pointerStrings[id] = -1;
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                // Handles every pointer in the move event, since one ACTION_MOVE batches all
                // pointers that are down.
                for (int x, y, id, n = event.getPointerCount() - 1;
                        n >= 0; --n) {
                    x = (int) event.getX(n) - dx;
                    y = (int) event.getY(n) - dy;
                    id = event.getPointerId(n);
                    if (id >= 8 || touchY[id] == Integer.MIN_VALUE)
                        continue;
                    // A pointer still holding a string doesn't drag-pick. touchY is updated
                    // afterwards, so the next move measures its crossing from this position.
                    if (!updatePointerDrag(id, y, x) && dragPicking)
                        notifyDragPicks (id, touchY[id], y);
                    touchY[id] = y;
                }
                break;
            }

            // Cancel clears touchY and pointerStrings only; pointerIds and pickedFrets keep their
            // values.
            case MotionEvent.ACTION_CANCEL:
                resetTouches();
                break;

            default:
                break;
        }
        return true;
    }

    /**
     * Returning false leaves touches unconsumed by this view, so input arrives only through
     * handleTouch.
     */
    public boolean dispatchTouchEvent(MotionEvent evt) {
        return false;
    }

    public boolean onTouchEvent(MotionEvent evt) {
        return false;
    }

    public boolean performClick() {
        return super.performClick();
    }

    /**
     * Presses the first free string whose band contains y, as long as the fret lies within the
     * three shown columns. pickedFrets rises only if the new fret is higher, and the pointer takes
     * the first free slot. It returns true once a string is pressed, even when all three slots are
     * taken. Example: baseFret 5 and fret 8 gives 8 − 5 = 3, so the press is rejected.
     */
    private boolean tryPressString(int id, int y, int x) {
        for (int i = 0; i < 6; ++i) {
            if (stringFrets[i] == -2
                    && Math.abs(y - stringY[i]) <= hitTolerance) {
                int f = fretAt(x);
                if (f - baseFret < 3) {
                    if (f > pickedFrets[i]) {
                        pickedFrets[i] = f;
                        listener.onFretChanged(i);
                    }
                    for (int j = 0; j < 3; ++j)
                        if (pointerIds[i][j] == -1) {
                            pointerIds[i][j] = id;
                            pointerFrets[i][j] = f;
                            break;
                        }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * For each free string this pointer holds: while it stays in the band, its slot's fret follows
     * x and pickedFrets becomes the largest fret among the slots, with empty slots counting as 0.
     * If it leaves the band and tryPressString presses some other string, it gives up this slot.
     * Returns true when the pointer stayed on a held string.
     */
    private boolean updatePointerDrag (int id, int y, int x) {
        boolean updated = false;
        for (int i = 0; i < 6; ++i) {
            boolean pressed = false;
            for (int j = 0; j < 3; ++j)
                if (pointerIds[i][j] == id) {
                    pressed = true;
                    break;
                }

            if (stringFrets[i] == -2 && pressed) {
                if (Math.abs(y - stringY[i]) <= hitTolerance) {
                    int max = baseFret - 1;
                    for (int j = 0; j < 3; ++j) {
                        int f;
                        if (pointerIds[i][j] == id) {
                            f = fretAt(x);
                            // Dragging past the third column counts as no fret; for example,
                            // baseFret 1 and fret 4 becomes 0.
                            if (f - baseFret >= 3) f = baseFret - 1;
                            pointerFrets[i][j] = f;
                            updated = true;
                        } else if (pointerIds[i][j] != -1)
                            f = pointerFrets[i][j];
                        else
                            f = 0;
                        if (f > max) max = f;
                    }
                    if (max != pickedFrets[i]) {
                        pickedFrets[i] = max;
                        listener.onFretChanged(i);
                    }
                } else if (tryPressString(id, y, x)) {
                    // The string falls back to the highest fret another pointer still holds.
                    int max = baseFret - 1;
                    for (int j = 0; j < 3; ++j)
                        if (pointerIds[i][j] == id)
                            pointerIds[i][j] = -1;
                        else if (pointerIds[i][j] != -1 && pointerFrets[i][j] > max)
                            max = pointerFrets[i][j];
                    if (max < pickedFrets[i]) {
                        pickedFrets[i] = max;
                        listener.onFretChanged(i);
                    }
                }
            }
        }
        return updated;
    }

    /**
     * Picks the string whose band contains y (there is at most one, since the bands are disjoint),
     * with direction 0 for strings 0–2 and 1 for strings 3–5. It records the string in
     * pointerStrings so that resting on it doesn't also drag-pick it.
     */
    private void pickString(int id, int y) {
        for (int i = 0; i < 6; ++i)
            if (Math.abs(y - stringY[i]) <= hitTolerance) {
                if (i < 3)
                    listener.onStringPicked(i, 0);
                else
                    listener.onStringPicked(i, 1);
                pointerStrings[id] = i;
            }
    }

    /**
     * Reports whether any pointer is recorded as resting on string n. As a side effect, it clears
     * that record for pointer id once y has left the band, and it still returns true on that call.
     */
    private boolean isPointerOnString(int id, float y, int n) {
        boolean hit = false;
        for (int i = 0; i < 8; ++i)
            if (pointerStrings[i] == n) {
                if (i == id && Math.abs(y - stringY[n]) > hitTolerance)
                    pointerStrings[i] = -1;
                hit = true;
            }
        return hit;
    }

    /**
     * Reports a pick for each string the pointer's path crosses, skipping strings a pointer rests
     * on and doing nothing while this pointer presses any string. Downward movement past a centre
     * gives direction 0 and upward gives 1; invertedLayout swaps them. Example: stringY 150 with a
     * move from 140 to 160 gives 0.
     */
    private void notifyDragPicks (int id, int fromY, int toY) {
        for (int i = 0; i < 6; ++i)
            if (!isPointerOnString(id, toY, i)) {
                boolean can = true;
                for (int j = 0; j < 6 && can; ++j)
                    for (int k = 0; k < 3; ++k)
                        if (pointerIds[j][k] == id) {
                            can = false;
                            break;
                        }
                if (!can) continue;
                int dir = -1;
                if (fromY < stringY[i] && toY >= stringY[i]) {
                    if (invertedLayout) dir = 1; else dir = 0;
                }
                else if (fromY > stringY[i] && toY <= stringY[i]) {
                    if (invertedLayout) dir = 0; else dir = 1;
                }
                if (dir != -1) {
                    listener.onStringPicked(i, dir);
                }
            }
    }

    /**
     * Installs a chord: stringFrets and baseFret come from the provider, and picked is kept by
     * reference and updated in place, with each −2 entry replaced by baseFret − 1. All press slots
     * and pick records are cleared. onDraw and the touch handlers use stringFrets, so this must be
     * called before they can work.
     */
    public void setProvider(Chord chord, int[] picked) {
        this.provider = chord;
        this.stringFrets = this.provider.getFrets();
        this.baseFret = this.provider.getBaseFret();
        this.pickedFrets = picked;
        for (int i = 0; i < 6; ++i) {
            if (picked[i] == -2) picked[i] = baseFret - 1;
            for (int j = pointerIds[i].length - 1; j >= 0; --j)
                pointerIds[i][j] = -1;
        }
        for (int i = 0; i < 8; ++i)
            pointerStrings[i] = -1;
    }

    /**
     * Each string animates from the later of its start and stop times. Interrupting the render
     * thread cuts its 50 ms sleep short, so the new state is drawn without waiting.
     */
    public void setSoundTimes (long[][] startStopTimes) {
        for (int i = 0; i < 6; ++i)
            soundTimes[i] = Math.max (startStopTimes[i][0], startStopTimes[i][1]);
        if (renderThread != null)
            renderThread.interrupt();
    }

    /**
     * Render loop: while running, and only while the surface is valid, it draws a frame, posts it
     * and sleeps 50 ms, about 20 frames per second. Exceptions from posting or from the sleep are
     * swallowed, so an interrupt only ends the current wait.
     */
    @SuppressLint("WrongCall")
    public void run() {
        while(running) {
            if(holder.getSurface().isValid()){
                Canvas c = holder.lockCanvas();
                onDraw(c);
                try {
                    holder.unlockCanvasAndPost(c);
                } catch (Exception e) {
                }
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) { }
            }
        }
    }

    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {}

    /**
     * Starts a new render thread each time the surface is created, because surfaceDestroyed ends
     * the previous one.
     */
    public void surfaceCreated(SurfaceHolder holder) {
        running = true;
        renderThread = new Thread(this);
        renderThread.start();
    }

    /**
     * Clears running and waits for the render thread to finish its current frame before the
     * surface goes away; a NullPointerException from a thread that was never created is caught.
     */
    public void surfaceDestroyed(SurfaceHolder holder) {
        running = false;
        try {
            renderThread.join();
        } catch (InterruptedException | NullPointerException e) { }
    }
}
