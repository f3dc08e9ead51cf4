/*
 * Draws a ring-shaped progress indicator: a full background circle, plus a stroked arc whose sweep
 * is the progress value as a share of 100, optionally filled with a vertical gradient. The
 * constructor reads stroke widths, colors, gradient ends and the starting progress from styled
 * attributes, and the setters change them later. onMeasure must run before onDraw because it
 * builds the square bounds and the gradient shader. A ValueAnimator created once by initAnimator
 * drives progress from 0 to an end value through updateListener, and startAnimator, pauseAnimation
 * and cancelAnimation control it.
 */
package com.renriria.dubbing.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.renriria.dubbing.R;

import app.log.core.LogUtil;

import java.util.concurrent.ConcurrentHashMap;

public class CircularProgressView
  extends View
{
  /**
   * Square drawing area built in onMeasure; it is null until the first measure pass.
   */
  public RectF bounds;
  
  public Paint backPaint;
  
  public Paint progressPaint;
  
  /**
   * Gradient colors for the progress arc, or null for a solid progColor; onMeasure turns an array
   * of two or more colors into a shader.
   */
  public int[] gradientColors;
  
  ConcurrentHashMap<Integer, ValueAnimator> animators = new ConcurrentHashMap();
  /**
   * Single animator shared by the init, start, pause and cancel methods; once created it is never
   * set back to null.
   */
  public ValueAnimator animator;
  /**
   * Current progress, which onDraw reads as a share of 100.
   */
  public int progress;
  
  public CircularProgressView(Context context)
  {
    this(context, null);
  }
  
  /**
   * Stops the animator and detaches updateListener so later frames no longer change progress, then
   * empties the ring; the animator object itself is kept.
   */
  public void cancelAnimation() {
    if (this.animator != null) {
      LogUtil.log("取消动画-->" + this.animator);
      this.animator.pause();
      this.animator.cancel();
      clearAnimation();
      this.animator.removeUpdateListener(this.updateListener);
    }
    this.progress = 0;
    invalidate();
  }
  
  public void pauseAnimation() {
    if (this.animator != null) {
      LogUtil.log("暂停动画");
      this.animator.pause();
    }
  }
  
  /**
   * Builds the animator only on the first call, so later calls are ignored and the first end and
   * duration stay. It counts from 0 to end and repeats without limit, restarting at 0 each cycle.
   */
  public void initAnimator(int end, long duration) {
    if (this.animator == null) {
      LogUtil.log("初始化动画--->" + duration);
      this.progress = 0;
      invalidate();
      this.animator = ValueAnimator.ofInt(new int[] { this.progress, end });
      this.animator.setDuration(duration);
      this.animator.setRepeatCount(ValueAnimator.INFINITE);
    }
  }
  
  public void startAnimator() {
    LogUtil.log("开始动画-->" + this.animator);
    // A paused animator resumes where it stopped; otherwise the listener is attached and the
    // animation starts.
    if (this.animator != null) {
      if (this.animator.isPaused()) {
        LogUtil.log("重启动画");
        this.animator.resume();
      } else {
        LogUtil.log("开始动画");
        this.animator.addUpdateListener(this.updateListener);
        this.animator.start();
      }
    }
  }
  
  public ValueAnimator.AnimatorUpdateListener updateListener = new ValueAnimator.AnimatorUpdateListener() {
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
      CircularProgressView.this.progress = ((Integer)animation.getAnimatedValue()).intValue();
      CircularProgressView.this.invalidate();
    }
  };
  
  public int getProgress()
  {
    return this.progress;
  }
  
  public CircularProgressView(Context context, AttributeSet attrs)
  {
    this(context, attrs, 0);
  }
  
  public CircularProgressView(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircularProgressView);
    this.backPaint = new Paint();
    this.backPaint.setStyle(Paint.Style.STROKE);
    this.backPaint.setStrokeCap(Paint.Cap.ROUND);
    this.backPaint.setAntiAlias(true);
    this.backPaint.setDither(true);
    this.backPaint.setStrokeWidth(a.getDimension(R.styleable.CircularProgressView_backWidth, 5.0F));
    this.backPaint.setColor(a.getColor(R.styleable.CircularProgressView_backColor, Color.LTGRAY));
    
    this.progressPaint = new Paint();
    this.progressPaint.setStyle(Paint.Style.STROKE);
    this.progressPaint.setStrokeCap(Paint.Cap.ROUND);
    this.progressPaint.setAntiAlias(true);
    this.progressPaint.setDither(true);
    this.progressPaint.setStrokeWidth(a.getDimension(R.styleable.CircularProgressView_progWidth, 10.0F));
    this.progressPaint.setColor(a.getColor(R.styleable.CircularProgressView_progColor, Color.BLUE));
    
    // Both ends default to -1, so a gradient is used only when both attributes are given and
    // neither resolves to -1.
    int startColor = a.getColor(R.styleable.CircularProgressView_progStartColor, -1);
    int endColor = a.getColor(R.styleable.CircularProgressView_progEndColor, -1);
    if ((startColor == -1) || (endColor == -1)) {
      this.gradientColors = null;
    } else {
      this.gradientColors = new int[] { startColor, endColor };
    }
    
    this.progress = a.getInteger(R.styleable.CircularProgressView_progress, 0);
    
    a.recycle();
  }
  
  @Override
  public void onDraw(Canvas canvas)
  {
    super.onDraw(canvas);
    
    canvas.drawArc(this.bounds, 0.0F, 360.0F, false, this.backPaint);
    // The sweep is progress * 360 / 100 in integer math, so 50 gives 180 degrees and 33 gives 118.
    canvas.drawArc(this.bounds, 275.0F, this.progress * 360 / 100, false, this.progressPaint);
  }
  
  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    
    int widthAvailable = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
    int heightAvailable = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
    
    int dimenAvailable = widthAvailable > heightAvailable ? heightAvailable : widthAvailable;
    // Whichever paint has the thicker stroke decides how much the circle must shrink.
    Paint paint = this.backPaint.getStrokeWidth() > this.progressPaint.getStrokeWidth() ? this.backPaint : this.progressPaint;
    
    // Shrink the square by the wider stroke so the arcs are not clipped
    int dimen = (int)(dimenAvailable - paint.getStrokeWidth());
    
    // Centers the square in the padded area. A 200x160 view with 10 padding on each side and a
    // widest stroke of 10 has 180x140 available, so dimen is 130, left is 35 and top is 15, giving
    // bounds 35,15,165,145.
    int left = (widthAvailable - dimen) / 2 + getPaddingLeft();
    int top = (heightAvailable - dimen) / 2 + getPaddingTop();
    
    this.bounds = new RectF(left, top, left + dimen, top + dimen);
    
    // The gradient runs vertically from y 0 to the measured width, and it is rebuilt on every
    // measure pass.
    if ((this.gradientColors != null) && (this.gradientColors.length > 1)) {
      this.progressPaint
        .setShader(new LinearGradient(0.0F, 0.0F, 0.0F, getMeasuredWidth(), this.gradientColors, null, 
        
        Shader.TileMode.MIRROR));
    }
  }
  
  public void setBackColor(int resId)
  {
    this.backPaint.setColor(ContextCompat.getColor(getContext(), resId));
    invalidate();
  }
  
  public void setBackWidth(int width) {
    this.backPaint.setStrokeWidth(width);
    invalidate();
  }
  
  public void setProgColor(int resId) {
    this.progressPaint.setColor(ContextCompat.getColor(getContext(), resId));
    // A shader overrides the paint color, so it must be cleared for the solid color to show, and
    // the gradient dropped so that onMeasure does not build it again.
    this.progressPaint.setShader(null);
    this.gradientColors = null;
    invalidate();
  }
  
  /**
   * Needs at least two resource ids; with fewer, the color and shader stay unchanged. The shader
   * is sized to the current measured width, and the next onMeasure replaces it with one sized to
   * the new measure.
   */
  public void setProgColor(int[] resIds) {
    if ((resIds != null) && (resIds.length >= 2)) {
      this.gradientColors = new int[resIds.length];
      for (int i = 0; i < resIds.length; i++) {
        this.gradientColors[i] = ContextCompat.getColor(getContext(), resIds[i]);
      }
      this.progressPaint
        .setShader(new LinearGradient(0.0F, 0.0F, 0.0F, getMeasuredWidth(), this.gradientColors, null, 
        
        Shader.TileMode.MIRROR));
      
      invalidate();
    }
  }
  
  public void setProgWidth(int width) {
    this.progressPaint.setStrokeWidth(width);
    invalidate();
  }
  
  public void setProgress(int progress) {
    LogUtil.log("设置当前进度");
    this.progress = progress;
    invalidate();
  }
}
