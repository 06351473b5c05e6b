/*
 * Offers a finger-drawing canvas and returns the drawing as a JPEG file path. DrawView builds each
 * stroke as a Path while the finger moves and paints it onto an offscreen bitmap when the finger
 * lifts. Both steps use the activity's single Paint, so the colour, width and eraser buttons
 * affect the stroke in progress and every later one. Back and home always ask whether to save: yes
 * writes the view's drawing cache under the app files directory and returns its absolute path in
 * BUNDLE_DRAWING with RESULT_OK; no, or a failed write, returns RESULT_CANCELED.
 */
package eu.dalmelia.classevivastudente.activities.diary;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.EmbossMaskFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.activities.BaseActivity;
import eu.dalmelia.classevivastudente.databinding.ActivityDrawBinding;

import eltos.simpledialogfragment.SimpleDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DrawActivity extends BaseActivity<ActivityDrawBinding> implements SimpleDialog.OnDialogResultListener {

	private DrawView drawView;
	/**
	 * The one Paint shared with DrawView's onDraw and touchUp; the buttons mutate it in place.
	 */
	private Paint paint;

	private void showSaveDialog() {
		SimpleDialog dialog = SimpleDialog.build();
		dialog.msg(R.string.dialog_save_draw);
		SimpleDialog confirmDialog = dialog.pos(R.string.yes);
		confirmDialog.neg(R.string.no);
		confirmDialog.show(this, "REQUEST_DIALOG");
	}

	@Override public void onBackPressed() {
		showSaveDialog();
	}

	@SuppressWarnings("ConstantConditions")
	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (getSupportActionBar() != null) {
			getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_white_24dp);
		}

		binding.black.setOnClickListener(v -> {
			// Each colour button clears the xfermode first, so picking a colour also leaves eraser
			// mode.
			paint.setXfermode(null);
			setColor(Color.BLACK);
		});

		binding.red.setOnClickListener(v -> {
			paint.setXfermode(null);
			setColor(Color.RED);
		});

		binding.blue.setOnClickListener(v -> {
			paint.setXfermode(null);
			setColor(Color.BLUE);
		});

		binding.green.setOnClickListener(v -> {
			paint.setXfermode(null);
			setColor(Color.GREEN);
		});

		// The eraser clears pixels instead of painting a colour
		binding.gum.setOnClickListener(v -> paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR)));

		// On a density-3.0 screen these give 6, 12 and 18 px; the starting width of 12 below is
		// raw pixels, not dp.
		binding.small.setOnClickListener(v -> setStrokeWidth(dpToPx(2)));
		binding.middle.setOnClickListener(v -> setStrokeWidth(dpToPx(4)));
		binding.large.setOnClickListener(v -> setStrokeWidth(dpToPx(6)));

		// Paint is built after the view is attached, but it is only read on touch or draw, which
		// happen after onCreate returns.
		binding.draw.addView(drawView = new DrawView(this));

		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setDither(true);
		paint.setColor(Color.BLACK);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeJoin(Paint.Join.ROUND);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setStrokeWidth(12);

		EmbossMaskFilter embossMaskFilter = new EmbossMaskFilter(new float[]{1, 1, 1}, 0.4f, 6, 3.5f);
		BlurMaskFilter blurMaskFilter = new BlurMaskFilter(8, BlurMaskFilter.Blur.NORMAL);
	}

	@Override public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				showSaveDialog();
				break;

			default:
				return super.onOptionsItemSelected(item);
		}

		return true;
	}

	public static Intent createIntent(Context context) {
		return new Intent(context, DrawActivity.class);
	}

	public void setStrokeWidth(int width) {
		paint.setStrokeWidth(width);
	}

	public void setColor(int color) {
		paint.setColor(color);
	}

	@Override public boolean onResult(String dialogTag, int which, Bundle extras) {
		if ("REQUEST_DIALOG".equals(dialogTag)) {
			if (which == DialogInterface.BUTTON_POSITIVE) {
				// The name has second resolution, so saves at least a second apart get distinct
				// files in the draws folder.
				String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());

				String filename = "JPEG_" + timeStamp + ".jpg";

				File storageDir = new File(getFilesDir(), getString(R.string.draws_folder));
				if (!storageDir.exists()) storageDir.mkdirs();

				File file = new File(storageDir, filename);

				saveBitmap(file, drawView.getBitmap());

				// saveBitmap deletes the file on any failure, so the file's existence serves as
				// the success check.
				if (!file.exists()) {
					setResult(RESULT_CANCELED, new Intent());
					finish();
					return false;
				}

				Intent intent = new Intent();
				intent.putExtra("BUNDLE_DRAWING", file.getAbsolutePath());

				setResult(RESULT_OK, intent);
				finish();
			} else if (which == DialogInterface.BUTTON_NEGATIVE) {
				setResult(RESULT_CANCELED, new Intent());
				finish();
			}
		}

		return false;
	}

	private int dpToPx(float dp) {
		float density = getResources().getDisplayMetrics().density;
		// The cast truncates: 4 dp at density 2.625 gives 10.5, which becomes 10 px.
		return (int) (dp * density);
	}

	private void saveBitmap(File file, Bitmap bitmap) {
		try {
			// Quality 100. A failure is logged and the incomplete file is removed.
			FileOutputStream outStream = new FileOutputStream(file);
			boolean written = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
			outStream.close();
			if (!written) throw new IOException("Compression failed");
		} catch (Exception e) {
			Log.e(".DrawActivity", "Can't save to internal storage");
			file.delete();
		}
	}

	@Override public int getCount() {
		return R.layout.activity_draw;
	}

	public class DrawView extends View implements Serializable {

		/**
		 * canvas draws into bitmap; both are replaced together whenever the view size changes.
		 */
		private Canvas canvas;
		private Paint bitmapPaint;
		private Path path;
		private Bitmap bitmap;
		private float lastX, lastY;

		public DrawView(Context context) {
			super(context);
			this.path = new Path();
			this.bitmapPaint = new Paint(Paint.DITHER_FLAG);
			setDrawingCacheEnabled(true);
		}

		/**
		 * Moves shorter than 4 px on both axes are skipped without updating the last point, so
		 * small steps add up until one axis reaches 4. Each accepted move curves towards the
		 * midpoint: from (10,10) to (20,10) the control point is (10,10) and the end is (15,10),
		 * which smooths corners.
		 */
		private void touchMove(float x, float y) {
			float dx = Math.abs(x - lastX);
			float dy = Math.abs(y - lastY);

			// Ignore movements shorter than the touch tolerance
			if (dx >= 4 || dy >= 4) {
				path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
				lastX = x;
				lastY = y;
			}
		}

		private void touchDown(float x, float y) {
			// Each touch-down starts a fresh path; earlier strokes already live in the bitmap.
			path.reset();
			path.moveTo(x, y);
			lastX = x;
			lastY = y;
		}

		/**
		 * Returns the view as rendered, grey background included, which works because the drawing
		 * cache is enabled in the constructor.
		 */
		public Bitmap getBitmap() {
			return getDrawingCache();
		}

		@Override protected void onDraw(Canvas canvas) {
			// Each frame paints the grey background, then the committed strokes, then the stroke
			// in progress on top.
			canvas.drawColor(0xFFAAAAAA);
			canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
			canvas.drawPath(path, DrawActivity.this.paint);
		}

		@Override protected void onSizeChanged(int w, int h, int oldw, int oldh) {
			super.onSizeChanged(w, h, oldw, oldh);
			// A new blank bitmap is made on every size change, so strokes drawn before it are
			// lost.
			bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			canvas = new Canvas(bitmap);
		}

		@Override public boolean onTouchEvent(MotionEvent event) {
			float touchX = event.getX();
			float touchY = event.getY();

			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					touchDown(touchX, touchY);
					invalidate();
					break;

				case MotionEvent.ACTION_MOVE:
					touchMove(touchX, touchY);
					invalidate();
					break;

				case MotionEvent.ACTION_UP:
					touchUp();
					invalidate();
					break;
			}
			return true;
		}

		/**
		 * Commits the stroke to the bitmap with the current paint; in eraser mode CLEAR makes
		 * those bitmap pixels transparent, so the grey background shows through. The path is reset
		 * so onDraw does not draw it a second time.
		 */
		private void touchUp() {
			path.lineTo(lastX, lastY);
			canvas.drawPath(path, DrawActivity.this.paint);
			path.reset();
		}
	}
}
