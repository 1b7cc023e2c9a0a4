/*
 * Draws a 3x3 lottery grid whose eight outer cells form a clockwise ring around a center start
 * button, and runs a timed highlight sweep that stops on a randomly chosen cell. onSizeChanged
 * lays out the cell rectangles, and onDraw paints them from the parallel image, label and
 * highlight state. onTouchEvent treats a press and release on the center cell as a request to show
 * an ad through AdHelper with a LuckPanAdCallback. doSpin picks the prize cell, forces the thanks
 * cell once the phone total exceeds 9, and starts a ValueAnimator whose update and end listeners
 * are given this view. isRunning refuses a second ad request while a spin is in progress.
 */
package com.bramerio.jiejplay.widget;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import app.ad.AdHelper;
import app.game.promo.GameStatus;
import app.widget.LuckPanAdCallback;
import app.widget.LuckPanAnimListener;
import app.widget.LuckPanUpdateListener;

import com.gnote.jwdzh.R;
import com.bramerio.jiejplay.ApplicationApp;

import java.util.ArrayList;
import java.util.Random;

/**
 * 九宫格转盘
 */

public class NineLuckPan extends View {
    /**
     * Container passed to AdHelper.show when the start button is released; it stays null until
     * setFrameLayout is called.
     */
    public FrameLayout frameLayout;

    /**
     * onSizeChanged fills this in ring order: 0 to 2 is the top row left to right, 3 is right
     * middle, 4 to 6 is the bottom row right to left, 7 is left middle and 8 is the center button.
     * Index i pairs with mImgs[i] and mStr[i].
     */
    public ArrayList<RectF> cellRects; //格子区域的矩形
    public int cellSize;   //格子的边长

    public Paint cellPaint;    //格子的画笔
    public float strokeWidth = 5;  //格子的描边宽度

    /**
     * Set on ACTION_DOWN only when the touch starts inside the center cell, so a release counts
     * only if both down and up fall on the button.
     */
    public boolean pressed = false;

    public TextPaint textPaint;
    public TextPaint labelPaint;

    public Context context;

    /**
     * 转盘的动画监听器
     */
    public OnLuckPanAnimEndListener mAnimEndListener;

    /**
     * 圈数
     */
    public int laps = 3;
    /**
     * 幸运位置
     */
    public int luckNum = 3;
    /**
     * 高光位置
     */
    public int position = -1;

    /**
     * 开始位置
     */
    public int startNum = 1;
    /**
     * One resource per cell, indexed like cellRects: entries 0 to 7 are drawn at half the cell
     * size, and entry 8 fills the whole center cell.
     */
    public int[] mImgs = new int[]{R.mipmap.suip1, R.mipmap.suip1, R.mipmap.suip1, R.mipmap.suip1, R.mipmap.suip1, R.mipmap.suip1,
            R.mipmap.suip1, R.mipmap.weixiao, R.mipmap.anniu};
    /**
     * Entry 7 is the thanks cell that doSpin can force, and entry 8 is the center title drawn
     * above drawButtonLabel.
     */
    public String[] mStr = new String[]{"手机碎片*0.01", "手机碎片*0.02", "手机碎片*0.03", "手机碎片*0.1", "手机碎片*1", "手机碎片*0.4", "手机碎片*2", "谢谢参与", "立即抽奖"};
    /**
     * doSpin takes an index from 0 to 65 and uses the cell stored there. Over that range cell 7
     * appears 22 times (1 in 3), cell 3 10 times, cell 5 9 times and cell 6 once, so the 2.0 prize
     * is the rarest.
     */
    public int[] results = new int[]{
            7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7,
            0, 0, 0, 0, 0, 0, 0,
            1, 1, 1, 1, 1, 1, 1, 1,
            2, 2, 2, 2, 2, 2, 2,
            3, 3, 3, 3, 3, 3, 3, 3,
            4, 4,
            3, 3,
            5, 5, 5, 5, 5, 5, 5, 5, 5,
            6,
            7, 7, 7, 7, 7, 7, 7, 7, 7};// 抽奖位置
    /**
     * VIP draws pick one entry of this table at random. It holds no 7, so a VIP spin lands on
     * "thanks" only through the phone-total override in doSpin. Cell 0 appears eight times, which
     * is 8 in 20.
     */
    public int[] vips = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 
                                    1, 1, 1, 1, 1, 
                                    2, 2, 2, 
                                    3, 4, 5, 6};
    public boolean isVip = false;
    /**
     * Set to true by doSpin and changed back only through setRunning; while it is true, a release
     * on the button shows a toast instead of another ad.
     */
    public boolean isRunning = false;
    /**
     * Prize amount per cell, parallel to mStr; the thanks cell and the button both hold 0.
     */
    public double[] mCount = new double[]{
            0.01 ,0.02 ,0.03, 0.1, 1,  0.4, 2.0, 0, 0
    };

    /**
     * Second line in the center cell, under its mStr[8] title, measured with labelPaint.
     */
    public String drawButtonLabel = "看视频抽一次";

    // 供外部监听器访问的静态方法
    public static void spin(NineLuckPan pan) {
        pan.doSpin();
    }

    public static int luckNumOf(NineLuckPan pan) {
        return pan.luckNum;
    }

    public static OnLuckPanAnimEndListener listenerOf(NineLuckPan pan) {
        return pan.mAnimEndListener;
    }

    public static int positionOf(NineLuckPan pan) {
        return pan.position;
    }

    public static String[] luckStrOf(NineLuckPan pan) {
        return pan.mStr;
    }

    /**
     * Returns the stored value so a caller can assign and use it in one expression.
     */
    public static int setStartNum(NineLuckPan pan, int startNum) {
        pan.startNum = startNum;
        return startNum;
    }

    public static boolean setRunning(NineLuckPan pan, boolean running) {
        pan.isRunning = running;
        return running;
    }

    public double[] getmCount() {
        return mCount;
    }

    public void setmCount(double[] mCount) {
        this.mCount = mCount;
    }

    public int getmLuckNum() {
        return luckNum;
    }

    /**
     * Changes only the target cell: nothing is redrawn, and a running animator keeps the end value
     * it was built with.
     */
    public void setmLuckNum(int luckNum) {
        this.luckNum = luckNum;
    }

    public int[] getmImgs() {
        return mImgs;
    }

    /**
     * The array must still hold at least nine ids, because onDraw indexes it for every cell.
     */
    public void setmImgs(int[] mImgs) {
        this.mImgs = mImgs;
        invalidate();
    }

    public String[] getmLuckStr() {
        return mStr;
    }

    public void setmLuckStr(String[] luckStr) {
        this.mStr = luckStr;
        invalidate();
    }

    public OnLuckPanAnimEndListener getOnLuckPanAnimEndListener() {
        return mAnimEndListener;
    }

    public void setOnLuckPanAnimEndListener(OnLuckPanAnimEndListener mAnimEndListener) {
        this.mAnimEndListener = mAnimEndListener;
    }
    public void setFrameLayout(FrameLayout frameLayout){
        this.frameLayout = frameLayout;
    }

    public NineLuckPan(Context context) {
        this(context, null);
    }

    public NineLuckPan(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineLuckPan(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        cellPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        cellPaint.setStyle(Paint.Style.FILL);
        cellPaint.setStrokeWidth(strokeWidth);

        textPaint = new TextPaint();
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(this.context.getResources().getColor(R.color.colorPrimary));
        textPaint.setTextSize(30);

        labelPaint = new TextPaint();
        labelPaint.setStyle(Paint.Style.FILL);
        labelPaint.setColor(this.context.getResources().getColor(R.color.colorPrimary));
        labelPaint.setTextSize(25);

        //格子矩形
        cellRects = new ArrayList<>();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 先绘制九宫格
        for (int i = 0; i < cellRects.size(); i++) {
            RectF rectF = cellRects.get(i);

            if( i == 8 ){   //draw start button
                cellPaint.setColor(Color.WHITE);
                canvas.drawRoundRect(rectF, 50f, 50f, cellPaint);
            }else {
                cellPaint.setColor(Color.WHITE);
                if (position == i) {
                    cellPaint.setColor(Color.parseColor("#FFEBCD"));
                }
                canvas.drawRoundRect(rectF, 50f, 50f, cellPaint);
            }
        }

        for (int i = 0; i < cellRects.size(); i++) {
            RectF rectF = cellRects.get(i);
            Rect rect = new Rect();
            Rect labelBounds = new Rect();
            // These values place a half-size image centered in the cell. With cellSize 300, a cell
            // centered at 150 gets its 150px image from 75 to 225.
            float left = rectF.centerX() - cellSize / 4;
            float top = rectF.centerY() - cellSize / 4;

            textPaint.setTextSize(30);
            textPaint.getTextBounds(mStr[i], 0, mStr[i].length(), rect);
            labelPaint.getTextBounds(drawButtonLabel, 0, drawButtonLabel.length(), labelBounds);

            if (i < 8) {    // 图
                // A fresh bitmap is decoded and scaled for each cell on every draw. The center
                // image is scaled to the full cell and shifted back another quarter so it covers
                // the cell's square.
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), mImgs[i]);
                bitmap = Bitmap.createScaledBitmap(bitmap,cellSize/2,cellSize/2,false);
                canvas.drawBitmap(bitmap, left, top, null);
            } else{
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), mImgs[i]);
                bitmap = Bitmap.createScaledBitmap(bitmap,cellSize,cellSize,false);
                canvas.drawBitmap(bitmap, left - cellSize / 4, top - cellSize / 4, null);
            }

            if (i < 8) {  // 字
                textPaint.setTextSize(30);
                textPaint.setFakeBoldText(false);
                // The label baseline sits one text height plus a third of the cell below the
                // center, under the image.
                canvas.drawText(mStr[i], rectF.centerX() - rect.width() / 2,
                        rectF.centerY() + rect.height() + cellSize/3 , textPaint);
            } else {
                textPaint.setTextSize(40);
                textPaint.setFakeBoldText(true);
                canvas.drawText(mStr[i], rectF.centerX() - rect.width() / 2 -20,
                        rectF.centerY() - rect.height() / 2 , textPaint);
                canvas.drawText(drawButtonLabel, rectF.centerX() - labelBounds.width() / 2 -20,
                        rectF.centerY() - rect.height() / 2 + rect.height() * 2, labelPaint);
            }
        }

    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        //平摊到三: 先计算空间大小,cellSize = min(w,h)/3
        cellSize = Math.min(w,h)/3;

        //清除现有矩形
        cellRects.clear();
        // p moves each cell's left and top edge in by 10px, which leaves a gap between neighbours;
        // right and bottom edges stay on the grid lines.
        int p = 10;
        for (int j = 0; j < 3; j++) {
            RectF rectF = new RectF(j * cellSize+p, 0 , (j + 1) * cellSize , cellSize );
            cellRects.add(rectF);
        }
        cellRects.add(new RectF(getWidth()-cellSize + p,cellSize + p ,getWidth() ,cellSize*2 ));
        // j = 3, 2, 1 gives indices 4, 5, 6 from right to left, continuing the clockwise ring.
        // With w 1080 and cellSize 360, their right edges are 1080, 720 and 360.
        for (int j = 3; j > 0; j--) {
            RectF rectF = new RectF(getWidth()-(4-j) * cellSize + p,cellSize*2 + p,getWidth() + (j - 3) * cellSize,cellSize*3);
            cellRects.add(rectF);
        }
        // Index 7 closes the ring at left middle, and index 8 is the center; onTouchEvent depends
        // on the center cell being last.
        cellRects.add(new RectF(p,cellSize + p,cellSize  ,cellSize*2));
        cellRects.add(new RectF(cellSize + p,cellSize + p,cellSize*2 ,cellSize*2));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_DOWN ){
            //点击处有无矩形，找到则认为start Button pushed down.
            float x = event.getX();
            float y = event.getY();
            // The start button is the last rectangle, index 8. Returning true here keeps the later
            // ACTION_UP coming to this view.
            RectF rectF = cellRects.get(cellRects.size()-1 );
            if( rectF.contains(x,y) ){
                pressed = true;
            }else {
                pressed = false;
            }
            return true;
        }
        // Both ends of the gesture must fall inside the button. pressed is cleared afterwards, so
        // a stray ACTION_UP cannot trigger a draw.
        if(event.getAction() == MotionEvent.ACTION_UP && pressed){
            float x = event.getX();
            float y = event.getY();
            RectF rectF = cellRects.get(cellRects.size()-1 );
            if( rectF.contains(x,y) ) {
                if (isRunning) {
                    Toast.makeText(ApplicationApp.mAppContext, "正在抽奖!", Toast.LENGTH_SHORT).show();
                }else {
                    // context must be an Activity or the cast throws; the callback is given this
                    // view.
                    AdHelper.show((Activity)context,frameLayout
                            , new LuckPanAdCallback(this));
                }
            }
            pressed = false;
        }
        return super.onTouchEvent(event);
    }


    public final void doSpin(){
        // Once GameStatus counts ten or more draws, the method stops before any pick or animation.
        if( GameStatus.getInstance().getPhoneCount() > 9 ){
            Toast.makeText(ApplicationApp.mAppContext, "今日抽奖次数已用完，请明日再来!", Toast.LENGTH_SHORT).show();
            return;
        }

        int num;
        int pick;

        // Non-VIP picks are uniform over the first 66 entries of results, and VIP picks are
        // uniform over all of vips; both only store the cell in luckNum.
        if (!isVip) {
            pick = new Random().nextInt(66);
            num = results[pick];
            setmLuckNum(num);
        }else {
            pick = new Random().nextInt(vips.length);
            num = vips[pick];
            setmLuckNum(num);
        }
        float phoneTotal = GameStatus.getInstance().getPhone();
        // Applied after the pick, for VIP and non-VIP alike: a stored phone total above 9.0 always
        // lands on cell 7.
        if( phoneTotal > 9.0F ){
            setmLuckNum(7);  //谢谢参与
        }

        // The end value is laps*8 plus the cell, so it is congruent to luckNum modulo the eight
        // ring cells. For example, laps 3 and luckNum 3 give 27, counted up from startNum over
        // 5000 ms.
        ValueAnimator va = ValueAnimator.ofInt(startNum, laps * 8 + luckNum);
        va.setDuration(5000);
        va.addUpdateListener(new LuckPanUpdateListener(this));
        va.addListener(new LuckPanAnimListener(this));
        // Set before start, so a release during the sweep is refused.
        isRunning = true;
        va.start();
    }
    /**
     * Redraws so onDraw shows the highlight on this cell; a value outside 0 to 7 highlights no
     * cell.
     */
    public void setPosition(int position) {
        this.position = position;
        invalidate();
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    public interface OnLuckPanAnimEndListener{
    }
}
