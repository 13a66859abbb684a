/*
 * Draws up to four lines of text spaced a third of the view's height apart and, on a timer, slides
 * them up by one slot and then snaps them back showing the next entries, wrapping around the
 * array. The second row is the focus row and is drawn with its own paint. Callers set datas, color
 * and textSize, then call commit() before layout, because onMeasure lays nothing out without data.
 * startScroll() then starts the timer and stopScroll() cancels it. Each TextBlock keeps its own
 * text and centred draw position and reads the view's paints and sizes.
 */
package net.torbevan.app2.customUI.verticalMarqueeView;

import android.animation.Animator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 垂直滚动的跑马灯View
 */
public class CustomVerticalMarqueeView extends View {

	/**
	 * Delay before the first scroll; later scrolls repeat every ten times this, 3000 ms.
	 */
	public static final int DURATION_SCROLL = 300; // 滚屏间隔
	public static final int DURATION_ANIMATOR = 100; // 滚屏动画时长
	/**
	 * color and textSize reach the normal paint only in commit(); color is also used for the focus
	 * row while it slides.
	 */
	private int color = Color.BLACK;    // 字体颜色
	private int focusColor = Color.WHITE;    // 焦点字体颜色
	private int textSize = 30;  // 字体大小
	private String[] datas = null;  // 需要滚动的文字
	/**
	 * Holds only the blocks that onMeasure filled with entries, in draw order; onDraw draws just
	 * these.
	 */
	private final List<TextBlock> blocks = new ArrayList<TextBlock>(4); // 文字显示块的集合
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);   // 正常字体画笔
	private final Paint pFocus = new Paint(Paint.ANTI_ALIAS_FLAG);  // 焦点字体画笔
	/**
	 * Runs the scroll runnable on the thread that created the view; stopScroll() clears all its
	 * posts.
	 */
	private final Handler handler = new Handler(); // 滚屏句柄
	private int width;  // View的宽
	private int height;  // View的高
	private int centerX;    // X轴中心线
	private int centerY;    // Y轴中心线
	private boolean isStopScroll = false;    // 停止滚屏控制标志
	private Paint pMask;

	private boolean m_bIsWhite = false;
	/**
	 * Keeps startScroll() from posting a second repeating runnable until stopScroll() sets it
	 * back.
	 */
	private boolean m_bCanStartScroll = true;

	/**
	 * Index in datas of the entry shown in the top row; the next three rows follow it, wrapping to
	 * 0.
	 */
	private int m_iIndicator = 0;

	/**
	 * Fixed rows: block1 at the top, block2 the focus row in the centre, block3 below it, and
	 * block4 one slot lower, past the bottom edge, ready to slide in.
	 */
	private final TextBlock block1 = new TextBlock();
	private final TextBlock block2 = new TextBlock();
	private final TextBlock block3 = new TextBlock();
	private final TextBlock block4 = new TextBlock();

	public CustomVerticalMarqueeView(Context context) {
		super(context);
	}

	public CustomVerticalMarqueeView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomVerticalMarqueeView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * 滚屏效果实现
	 */
	private void scroll() {
		// The blocks get their paints when the view is measured with three entries or more; a
		// view not yet laid out so (a page hidden before it was drawn) waits for the next turn.
		if (blocks.size() < 3)
			return;
		// With height 300 (centerY 150), scrollY runs from 50 to -50, so block1 leaves the top,
		// block2 goes from 150 to 50 and block4 rises from 350 to 250 into the bottom slot.
		PropertyValuesHolder valuesHolder = PropertyValuesHolder.ofInt("scrollY", centerY - height / 3, centerY - height / 3 * 2);
		ValueAnimator animator = ValueAnimator.ofPropertyValuesHolder(valuesHolder);
		animator.setDuration(DURATION_ANIMATOR);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				int scrollY = (Integer) animation.getAnimatedValue("scrollY");
				int tempHeight = height / 3;
				block1.reset(scrollY);
				// While sliding, block2 keeps the focus paint but with showFocusColor false, so
				// draw() gives it the normal color.
				block2.setFocus(true, false, m_bIsWhite);
				block2.resetFocus(scrollY + tempHeight);
				block3.reset(scrollY + tempHeight * 2);
				block4.reset(scrollY + tempHeight * 3);

				invalidate();
			}
		});
		animator.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator animation) {

			}

			@Override
			public void onAnimationRepeat(Animator animation) {

			}

			@Override
			public void onAnimationEnd(Animator animation) {
				// 指示器前进一位，超出数组末尾的索引回绕到开头
				m_iIndicator++;

				// The defaults cover the middle of the array, and the checks below wrap the
				// trailing rows to index 0. With five entries, indicator 2 gives 2,3,4,0; 3 gives
				// 3,4,0,1; 4 gives 4,0,1,2; and 5 resets to 0,1,2,3.
				int firstItemIndex = m_iIndicator;
				int focusItemIndex = m_iIndicator + 1;
				int unFocusItemFirstIndex = m_iIndicator + 2;
				int unFocusItemSecIndex = m_iIndicator + 3;

				if (m_iIndicator == datas.length - 3) {
					firstItemIndex = m_iIndicator;
					focusItemIndex = m_iIndicator + 1;
					unFocusItemFirstIndex = m_iIndicator + 2;
					unFocusItemSecIndex = 0;
				}

				if (m_iIndicator == datas.length - 2) {
					firstItemIndex = m_iIndicator;
					focusItemIndex = datas.length - 1;
					unFocusItemFirstIndex = 0;
					unFocusItemSecIndex = 1;
				}

				if (m_iIndicator == datas.length - 1) {
					firstItemIndex = m_iIndicator;
					focusItemIndex = 0;
					unFocusItemFirstIndex = 1;
					unFocusItemSecIndex = 2;
				}

				if (m_iIndicator >= datas.length) {
					m_iIndicator = 0;

					firstItemIndex = m_iIndicator;
					focusItemIndex = 1;
					unFocusItemFirstIndex = 2;
					// For exactly three entries this makes the fourth index 0 instead of running
					// past the end.
					unFocusItemSecIndex = 3 % datas.length;
				}

				// Snaps the rows back to their rest positions with the new texts; the
				// three-argument reset takes y, then position.
				block1.reset(datas[firstItemIndex], centerY - height / 3, firstItemIndex);
				// Only once settled does the focus row show focusColor, or white when
				// whiteFocus(true) was set.
				block2.setFocus(true, true, m_bIsWhite);
				block2.resetFocus(datas[focusItemIndex], centerY, focusItemIndex);
				block3.reset(datas[unFocusItemFirstIndex], centerY + height / 3, unFocusItemFirstIndex);
				block4.reset(datas[unFocusItemSecIndex], centerY + height / 3 * 2, unFocusItemSecIndex);

				invalidate();
			}

			@Override
			public void onAnimationCancel(Animator animation) {

			}
		});

		animator.start();
	}

	/**
	 * 设置字体颜色
	 *
	 * @param color
	 */
	public CustomVerticalMarqueeView color(int color) {
		this.color = color;
		return this;
	}

	/**
	 * 初始化画笔，数据为空时以loading填充
	 */
	public void commit() {
		// Four placeholders let startScroll()'s three-entry check pass and fill all four rows.
		if (datas == null || datas.length == 0)
			datas = new String[]{"loading", "loading", "loading", "loading"};
		paint.setColor(color);
		paint.setTextSize(textSize);
	}

	/**
	 * 设置需要滚动播放的数据
	 *
	 * @param datas
	 */
	public CustomVerticalMarqueeView datas(String[] datas) {
		this.datas = datas;
		return this;
	}

	/**
	 * 绘制数据区域
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		for (int i = 0; i < blocks.size(); i++) {
			blocks.get(i).draw(canvas);
		}
	}

	/**
	 * Measure view size
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// Without data nothing is laid out, so blocks stays empty and onDraw draws nothing.
		if (datas == null || datas.length == 0)
			return;
		// Sizes exclude padding, and the draw positions below are not offset by it.
		width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
		height = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
		// 计算绘制区域
		centerX = width / 2;
		centerY = height / 2;
		blocks.clear();

		block1.setTextBlock(width, height, paint, pFocus);
		// Rows sit at centerY - h/3, centerY, centerY + h/3 and centerY + 2h/3; the card argument
		// of this four-argument reset is not used for x.
		block1.reset(datas[0], centerX, centerY - height / 3, 0);
		blocks.add(block1);
		if (datas.length > 1) {
			block2.setTextBlock(width, height, paint, pFocus);
			block2.setFocus(true, false, m_bIsWhite);
			block2.resetFocus(datas[1], centerX, centerY, 1);
			blocks.add(block2);
			if (datas.length > 2) {
				block3.setTextBlock(width, height, paint, pFocus);
				block3.reset(datas[2], centerX, centerY + height / 3, 2);
				blocks.add(block3);
				// scroll() also moves block4, so it needs its paint with three entries too.
				block4.setTextBlock(width, height, paint, pFocus);
			}
			// block4 joins blocks only with four or more entries, so with three it is moved by
			// scroll() but never drawn.
			if (datas.length > 3) {
				block4.setTextBlock(width, height, paint, pFocus);
				block4.reset(datas[3], centerX, centerY + height / 3 * 2, 3);
				blocks.add(block4);
			}
		}
	}

	/**
	 * 设置焦点样式
	 *
	 * @param color
	 * @param textSize
	 */
	public void setFocusApperience(int color, int textSize) {
		// pFocus is configured only here, so focus text uses Paint's defaults until this is
		// called.
		focusColor = color;
		pFocus.setColor(color);
		pFocus.setTextSize(textSize);
	}

	/**
	 * 开始滚动
	 */
	public void startScroll() {
		isStopScroll = false;
		// Needs at least three entries. The first scroll runs after 300 ms, then every 3000 ms
		// while isStopScroll stays false.
		if (datas != null && datas.length >= 3 && m_bCanStartScroll) {
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					scroll();
					if (!isStopScroll)
						handler.postDelayed(this, DURATION_SCROLL * 10);
				}
			}, DURATION_SCROLL);
			m_bCanStartScroll = false;
		}
	}

	/**
	 * 停止滚动
	 */
	public void stopScroll() {
		isStopScroll = true;
		// Dropping all callbacks also removes a pending run, so a later startScroll() begins a
		// fresh cycle.
		handler.removeCallbacksAndMessages(null);
		m_bCanStartScroll = true;
	}

	/**
	 * 设置字体大小
	 *
	 * @param textSize
	 */
	public CustomVerticalMarqueeView textSize(int textSize) {
		this.textSize = textSize;
		return this;
	}

	/**
	 * 设置焦点字体是否是白色
	 *
	 */
	public void whiteFocus(boolean bIsWhite) {
		m_bIsWhite = bIsWhite;
	}

	/**
	 * 矩形显示框
	 *
	 */
	public class TextBlock {
		/**
		 * paint and pFocus are the view's own Paint objects, shared by all four blocks, so draw()
		 * sets pFocus's color on every call.
		 */
		private String text;
		private Paint paint;
		private int drawX, drawY;
		private int width, height;
		private Paint pFocus;
		private int position;

		private boolean bIsFocus = false;
		private boolean bIshowFocusColor = false;
		private boolean bIsWhite = false;

		/**
		 * 绘制文本内容
		 *
		 * @param canvas
		 */
		public void draw(Canvas canvas) {
			// Only block2 is ever given focus; its color depends on whether it is sliding or
			// settled.
			if (bIsFocus) {
				if (bIshowFocusColor) {
					if (bIsWhite)
						pFocus.setColor(Color.WHITE);
					else
						pFocus.setColor(focusColor);
				} else {
					pFocus.setColor(color);
				}
				canvas.drawText(text, drawX, drawY, pFocus);
			} else {
				canvas.drawText(text, drawX, drawY, paint);
			}
		}

		public int getPosition() {
			return position;
		}

		/**
		 * 此为滚动时非焦点项设置的参数
		 *
		 * @param y
		 */
		public void reset(int y) {
			/**
			 * 判断参数，若未带文本，则使用上次显示的内容text，若无此参数，则赋值loading，否则截取符合条件文本。
			 */
			if (this.text != null) {
				this.text = chopTextString(this.text);
				reset(this.text, centerX, y, position);
			} else {
				reset("loading", centerX, y, position);
			}
		}

		/**
		 * Here card is the y centre and time the position; both shift one argument right when
		 * passed on.
		 */
		public void reset(String text, int card, int time) {
			/**
			 * 判断参数，若文本为空则赋值loading，否则截取符合条件文本。
			 */

			if (text != null) {
				text = chopTextString(text);
				reset(text, centerX, card, time);
			} else {
				reset("loading", centerX, card, time);
			}
		}

		/**
		 * 设置文本及绘制位置，使用正常字体画笔计算
		 */
		public void reset(String text, int card, int time, int position) {
			if (text != null) {
				text = chopTextString(text);
			} else {
				text = "loading";
			}
			this.text = text;
			this.position = position;
			// Centres the text: with width 300 and text 100 pixels wide, drawX is 100.
			int textWidth = (int) paint.measureText(text);
			drawX = (width - textWidth) / 2;
			Paint.FontMetrics fm = paint.getFontMetrics();
			// Puts the middle of the font's top-to-bottom box on y. With top -30 and bottom 8, the
			// baseline lands 11 pixels below y.
			drawY = (int) (time + (fm.bottom - fm.top) / 2 - fm.bottom);
		}

		/**
		 * Keeps the current text and position; a null text becomes loading in the four-argument
		 * form.
		 */
		public void resetFocus(int y) {
			resetFocus(this.text, centerX, y, position);
		}

		public void resetFocus(String text, int card, int time) {

			if (text != null) {
				text = chopTextString(text);
				resetFocus(text, centerX, card, time);
			} else {
				resetFocus("loading", centerX, card, time);
			}
		}

		/**
		 * 设置文本及绘制位置，使用焦点字体画笔计算
		 */
		public void resetFocus(String text, int card, int time, int position) {
			if (text != null) {
				text = chopTextString(text);
			} else {
				text = "loading";
			}
			this.text = text;
			this.position = position;
			// Measured with pFocus, so a focus text size different from the normal one still
			// centres correctly.
			int textWidth = (int) pFocus.measureText(text);
			drawX = (width - textWidth) / 2;
			Paint.FontMetrics fm = pFocus.getFontMetrics();
			drawY = (int) (time + (fm.bottom - fm.top) / 2 - fm.bottom);
		}

		/**
		 * 设置值
		 *
		 * @param width
		 * @param height
		 * @param paint
		 * @param pFocus
		 */
		public void setTextBlock(int width, int height, Paint paint, Paint pFocus) {
			// Must run before any reset, which measures text with paint; onMeasure calls it for
			// each block it uses.
			this.width = width;
			this.height = height;
			this.paint = paint;
			this.pFocus = pFocus;
		}

		private String chopTextString(String info) {
			String strInfo = info;
			// The limit counts encoded bytes, not characters, so multibyte text is cut much
			// sooner; strings over the limit and longer than 25 characters keep their first 25
			// characters plus an ellipsis.
			if (info.getBytes().length > 60 && info.length() > 25) {
				strInfo = info.substring(0, 25) + "...";
			}

			return strInfo;
		}

		public void setFocus(boolean isFocus, boolean showFocusColor, boolean bIsWhite) {
			bIsFocus = isFocus;
			bIshowFocusColor = showFocusColor;
			this.bIsWhite = bIsWhite;
		}
	}
}
