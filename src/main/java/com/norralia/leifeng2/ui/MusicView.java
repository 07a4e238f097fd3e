/*
 * Draws an animated bar equalizer: columnSize bars in color whose heights jump at random. Setting
 * the view to VISIBLE through setVisibility starts a thread that, every 100 ms, fills a fresh list
 * of random levels, swaps it into randomList and posts an invalidate. onDraw then paints the bars
 * into an offscreen bitmap and copies that bitmap to the canvas. Any other visibility, or
 * detaching from the window, sets isStop so the loop ends.
 */
package com.norralia.leifeng2.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * <p>音乐跳动的view<p><br>
 */

public class MusicView extends View{

	private Bitmap mBufferBitmap;
	private Canvas bufferCanvas;
	private volatile boolean isStop=false;
	private volatile Thread runner;

	private float wight,difference;
	private float columnEarchWight;
    private float height;
	private volatile List<Integer> randomList=new ArrayList<>();
	private Random random=new Random();
	/**
	 * Must be at least 2, because the bar math divides by columnSize-1 and the thread calls
	 * nextInt(columnSize-1).
	 */
	private int columnSize=4;
	private int color= Color.RED;

	public int getColor() {
		return color;
	}

	public void setColor(int color) {
		this.color = color;
	}

	public int getColumnSize() {
		return columnSize;
	}

	public void setColumnSize(int columnSize) {
		this.columnSize = columnSize;

		// Same split as onMeasure, recomputed because the bar count changed. Before the first
		// measure, wight is 0 and both values stay 0.
		columnEarchWight=(float) ((wight*0.4)/columnSize);
		difference=(float) ((wight*0.2)/(columnSize-1));
	}

	public MusicView(Context context) {
		super(context);
	}

	public MusicView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MusicView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		wight=MeasureSpec.getSize(widthMeasureSpec);
		height=MeasureSpec.getSize(heightMeasureSpec);
		// Bars take 40% of the width and gaps take 20%. With width 200 and 4 bars, each bar is 20
		// px and each gap is about 13.3 px, so the bars end at 120 px.
		columnEarchWight=(float) ((wight*0.4)/columnSize);
		difference=(float) ((wight*0.2)/(columnSize-1));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		try {
			if(mBufferBitmap!=null){
				// A new bitmap is built every frame, so the previous one is recycled first.
				mBufferBitmap.recycle();
			}
			mBufferBitmap = Bitmap.createBitmap((int) wight, (int) height, Bitmap.Config.ARGB_8888);
			bufferCanvas=null;
			bufferCanvas=new Canvas(mBufferBitmap);

			Paint paint = new Paint();
			paint.setColor(color);
			paint.setAntiAlias(true);
			paint.setStyle(Paint.Style.FILL);

			for(int x=0;x<columnSize;x++){
				// The top is 0.7*height*r/(columnSize-1), with r from 0 to columnSize-2, and the
				// bottom is fixed at 0.7*height. With 4 bars, r=0 gives the full 0.7*height and
				// r=2 gives a third of it.
				RectF rect=new RectF(x*difference+x*columnEarchWight, height*0.7f*randomList.get(x)/
						(columnSize-1), x*difference+(1+x)*columnEarchWight, height*0.7f);
				bufferCanvas.drawRect(rect, paint);
			}
			canvas.drawBitmap(mBufferBitmap, 0, 0,paint);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void runView(){
		runner=new Thread(){
			@Override
			public void run() {
				super.run();
				try {
					// Each new runView replaces runner, so an older thread sees runner!=this and
					// exits.
					while(!isStop && runner==this){
						List<Integer> list=new ArrayList<>();
						for(int x=0;x<columnSize;x++){
							int y=random.nextInt(columnSize-1);
							list.add(y);
						}
						// A whole new list is swapped in through the volatile field, so onDraw
						// never reads a half-filled list.
						randomList=list;
						postInvalidate();
						sleep(100);
						
					}	
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			};
		};
		runner.start();
	}
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		isStop=true;
	}
	@Override
	public void setVisibility(int visibility) {
		super.setVisibility(visibility);
		if(visibility!=View.VISIBLE){
			isStop=true;
		}else {
			isStop=false;
			// Each VISIBLE call starts a new thread; the runner==this check stops the earlier one.
			runView();
		}
	}
}
