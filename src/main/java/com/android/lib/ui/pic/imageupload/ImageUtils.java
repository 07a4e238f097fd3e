/*
 * Static helpers that decode, shrink, rotate, mask and save images. The upload path is
 * getFileName: compressImageFromFile subsamples a file to about desWidth pixels wide,
 * readPictureDegree and rotateBitmap undo the EXIF rotation, and compressImage lowers JPEG quality
 * until the bytes fit under the quality limit in kilobytes, writing one shared temp file.
 * setBitmapByShape draws a bitmap through a mask painted by drawShape and shows it in an
 * ImageView, while getRoundBitmap and getSvgShapeBitmap return masked copies. The savePicToAblum
 * overloads write a JPEG under SAVE_REAL_PATH on a short-lived background thread and report back
 * on the UI thread.
 */
package com.android.lib.ui.pic.imageupload;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.widget.ImageView;

import com.android.lib.BaseApplication;
import com.android.lib.ui.pic.imageupload.util.Config;
import com.android.lib.util.ToastUtils;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@SuppressWarnings("ResultOfMethodCallIgnored")
public class ImageUtils {
	/**
	 * Default target width in pixels, used by getFileName and by the path overload of
	 * setBitmapByShape; inside compressImageFromFile the parameter of the same name shadows it.
	 */
	private static float desWidth = 500f;
	/**
	 * Size ceiling in kilobytes for the quality loop in compressImage, not a JPEG quality value.
	 */
	private static int quality = 200;
	/**
	 * Computed once when the class loads: a folder under external storage if it is mounted at that
	 * moment, otherwise the fixed path; later mount changes are not picked up.
	 */
	public static final String SAVE_PIC_PATH = Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED) ? Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "YouliPic" : "/mnt/sdcard";// 保存到SD卡
	public static final String SAVE_REAL_PATH = SAVE_PIC_PATH;

	/**
	 * Decodes in two passes, first reading only the dimensions, then decoding with an integer
	 * sample size derived from the width. A 4000x3000 file with desWidth 500 gives be 8 and a
	 * 500x375 bitmap. BitmapFactory rounds a sample size down to a power of two, so a 1500-wide
	 * file gives be 3 but decodes 750 wide. If the file can't be decoded the result is null, which
	 * getFileName checks.
	 */
	public static Bitmap compressImageFromFile(String srcPath, float desWidth) {
		BitmapFactory.Options newOpts = new BitmapFactory.Options();
		newOpts.inJustDecodeBounds = true;//只读边,不读内容
		BitmapFactory.decodeFile(srcPath, newOpts);

		newOpts.inJustDecodeBounds = false;
		int w = newOpts.outWidth;
		int h = newOpts.outHeight;
		// The height the image would have at desWidth, kept in float arithmetic for the portrait
		// branch.
		float desHeight = desWidth * h / w;
		int be = 1;//be=1表示不缩放
		if (w >= h && w > desWidth) {//如果宽度大的话根据宽度固定大小缩放
			be = (int) (newOpts.outWidth / desWidth);
		} else if (w < h && h > desHeight) {//如果高度高的话根据宽度固定大小缩放
			// desHeight keeps the source aspect ratio, so this ratio equals w / desWidth and
			// portrait images also scale by width. For 1000x2000, desHeight is 1000 and be is 2.
			// Square images take the width branch above.
			be = (int) (newOpts.outHeight / desHeight);
		}
		// Keeps inSampleSize at least 1 so the decoder never gets zero or a negative value.
		if (be <= 0)
			be = 1;
		newOpts.inSampleSize = be;//设置采样率

		newOpts.inPreferredConfig = Bitmap.Config.ARGB_8888;//该模式是默认的,可不设
		newOpts.inPurgeable = true;// 同时设置才会有效
		newOpts.inInputShareable = true;// 当系统内存不够时候图片自动被回收

		Bitmap bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
		return bitmap; // 压缩好比例大小后不再进行质量压缩
	}

	/**
	 * Encodes at quality 100, then steps down by 10 until the encoded size is at most quality
	 * kilobytes or quality reaches 0, and writes the bytes to temp.jpg in the image cache folder.
	 * Every call overwrites that same file, so a path returned earlier now holds the newest image.
	 * Write errors are only printed, and the File is returned anyway.
	 */
	public static File compressImage(Bitmap bitmap) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// 质量压缩方法，把压缩后的数据存放到baos中 (100表示不压缩，0表示压缩到最小)
		int options = 100;
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

		// Integer division truncates: 205,700 bytes counts as 200 KB and ends the loop, while
		// 205,824 bytes counts as 201 and continues. There are at most ten re-encodes, the last at
		// quality 0.
		while (baos.toByteArray().length / 1024 > quality && options > 0) {    //循环判断如果压缩后图片是否大于quality,大于继续压缩
			baos.reset();//重置baos即清空baos
			options -= 10;//每次都减少10
			bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
		}
		File f = new File(Config.IMG_CACHE_PATH);
		// The result is ignored; if the folder can't be made, opening the stream below throws
		// FileNotFoundException, which is printed.
		f.mkdirs();
		File imgFile = new File(Config.IMG_CACHE_PATH + File.separator + "temp.jpg");

		FileOutputStream fos;
		try {
			fos = new FileOutputStream(imgFile);
			try {
				fos.write(baos.toByteArray());
				fos.flush();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		return imgFile;
	}


	/**
	 * Maps the EXIF orientation tag to the degrees to rotate by. Normal, mirrored or missing tags
	 * and any read error all give 0.
	 */
	public static int readPictureDegree(String path) {
		int degree = 0;
		try {
			ExifInterface exifInterface = new ExifInterface(path);
			// 读取图片中相机方向信息
			int orientation = exifInterface.getAttributeInt(
					ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
			switch (orientation) {
				case ExifInterface.ORIENTATION_ROTATE_90:
					degree = 90;
					break;
				case ExifInterface.ORIENTATION_ROTATE_180:
					degree = 180;
					break;
				case ExifInterface.ORIENTATION_ROTATE_270:
					degree = 270;
					break;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return degree;
	}

	/**
	 * Rotates about the centre into a new bitmap and recycles the input, so callers must keep only
	 * the returned bitmap. A null bitmap or a rotate of 0 returns the input untouched. At 90 or
	 * 270 degrees width and height swap, so 500x375 becomes 375x500.
	 */
	public static Bitmap rotateBitmap(Bitmap bitmap, int rotate) {
		if (bitmap == null || 0 == rotate)
			return bitmap;
		Matrix matrix = new Matrix();
		matrix.setRotate(rotate, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
		Bitmap bmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		if (bitmap != null) {
			bitmap.recycle();
		}
		return bmp;
	}

	/**
	 * Upload pipeline: subsample, rotate to upright, compress into temp.jpg and return its
	 * absolute path, or null if decoding fails. Because compressImage reuses one file, each call
	 * replaces the previous result on disk.
	 */
	public static String getFileName(String filePath) {
		Bitmap bimap = compressImageFromFile(filePath, desWidth);
		if (bimap == null) {
			return null;
		}
		int degree = readPictureDegree(filePath);
		if (degree != 0) {
			bimap = rotateBitmap(bimap, degree);
		}
		int bytes = bimap.getByteCount();
		File f = compressImage(bimap);
		return f.getAbsolutePath();

	}

	/**
	 * Decodes a drawable resource and masks it; nothing happens when imageView is null.
	 */
	public static void setBitmapByShape(ImageView imageView, int resId, Shape shape) {
		if (imageView != null) {
			Bitmap bitmap = BitmapFactory.decodeResource(imageView.getResources(), resId);
			setBitmapByShape(imageView, bitmap, shape);
		}
	}

	/**
	 * Subsamples the file to desWidth before masking, so large photos aren't decoded at full size.
	 */
	public static void setBitmapByShape(ImageView imageView, String imgPath, Shape shape) {

		Bitmap bitmap = compressImageFromFile(imgPath, desWidth);
		setBitmapByShape(imageView, bitmap, shape);
	}

	/**
	 * Output size comes from the view once it is laid out (non-zero width), otherwise from the
	 * bitmap. The shape is painted opaque into an offscreen layer, the bitmap is drawn over it
	 * with SRC_IN so only pixels inside the shape remain, and restoring the layer composites it
	 * into result. The input bitmap is recycled afterwards. roundSize uses integer quarters: a
	 * 200x150 view gives min(50, 37) = 37.
	 */
	private static void setBitmapByShape(ImageView imageView, Bitmap bitmap, Shape shape) {
		Paint paint = getPaint();
		RectF rectF;
		float roundSize;
		Bitmap result;

		if (imageView != null && imageView.getWidth() != 0) {//取控件宽高
			rectF = new RectF(0, 0, imageView.getWidth(), imageView.getHeight());
			roundSize = Math.min(imageView.getWidth() / 4, imageView.getHeight() / 4);
			result = Bitmap.createBitmap(imageView.getWidth(), imageView.getHeight(), Bitmap.Config.ARGB_8888);//创建一个空白的bitmap混合等下与bitmap进行混合
		} else { //取bitmap宽高
			rectF = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
			roundSize = Math.min(bitmap.getWidth() / 4, bitmap.getHeight() / 4);
			result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);//创建一个空白的bitmap混合等下与bitmap进行混合
		}


		Canvas canvas = new Canvas(result);//画布

		PorterDuffXfermode mode1 = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);//混合模式
		// The offscreen layer confines the SRC_IN blend to the shape drawn into it.
		int sc = canvas.saveLayer(rectF, paint, Canvas.ALL_SAVE_FLAG);//绘制图层


		if (imageView != null && imageView.getWidth() != 0) {//取控件宽高，画布画出形状
			drawShape(canvas, shape, paint, result, rectF, roundSize);
		} else {//取bitmap宽高，画布画出形状
			drawShape(canvas, shape, paint, result, rectF, roundSize);
		}

		// The paint colour never shows; SRC_IN uses only the shape's alpha.
		paint.setXfermode(mode1);//设置两个图像的混合模式为 只保留与形状相交的部分
		// A null source rectangle draws the whole bitmap scaled into rectF. For SQUARE, drawShape
		// has already shrunk rectF, so the image is scaled into that square.
		canvas.drawBitmap(bitmap, null, rectF, paint);//再把原来的bitmap画到现在的bitmap
		paint.setXfermode(null);
		canvas.restoreToCount(sc);  //回滚到saveLayer之前的状态，把图层合成到画布上
		if (bitmap != null) {
			bitmap.recycle();
		}
		imageView.setImageBitmap(result);//显示在imageView上
	}

	/**
	 * Paints the opaque mask for the shape. A null shape draws nothing and leaves result fully
	 * transparent after SRC_IN. The circle is centred; love, star and triangle use the shorter
	 * side and sit at the top-left.
	 */
	private static void drawShape(Canvas canvas, Shape shape, Paint paint, Bitmap result, RectF rectF, float roundSize) {
		if (shape == Shape.CIRCLE) {
			canvas.drawCircle(result.getWidth() / 2, result.getHeight() / 2, Math.min(result.getWidth() / 2, result.getHeight() / 2), paint);
		} else if (shape == Shape.ROUNDRECT) {
			canvas.drawRoundRect(rectF, roundSize, roundSize, paint);
		} else if (shape == Shape.LOVE) {
			int w = Math.min(result.getWidth(), result.getHeight());
			canvas.drawPath(getLeftLove(w, w), paint);
			canvas.drawPath(getRightLove(w, w), paint);
		} else if (shape == Shape.STAR) {
			canvas.drawPath(getStarPath((int) (Math.min(result.getWidth(), result.getHeight()) / 2)), paint);
		} else if (shape == Shape.SQUARE) {
			// Changes the shared rectF to a square at the origin with the shorter side, so 300x200
			// becomes 200x200.
			rectF.right = rectF.bottom = Math.min(rectF.bottom, rectF.right);
			canvas.drawRoundRect(rectF, 0, 0, paint);
		} else if (shape == Shape.TRIANGLE) {//三角形
			Path path1 = new Path();
			int w = Math.min(result.getWidth(), result.getHeight());
			// Apex at the top centre, base along y = w.
			path1.moveTo(w / 2, 0);
			path1.lineTo(0, w);
			path1.lineTo(w, w);
			path1.close();
			canvas.drawPath(path1, paint);
		}
	}

	/**
	 * Cubic curve from (w/2, h/4) to (w/2, 7h/9) with control points toward x = 0; getLeftLove
	 * mirrors it toward x = w. With integer math, w = h = 90 gives a start of (45, 22), an end of
	 * (45, 70) and controls (0, 10) and (6, 36). Filling the open path closes it with a straight
	 * line back to the start.
	 */
	private static Path getRightLove(int w, int h) {
		Path path2 = new Path();
		path2.moveTo(w / 2, h / 4); // 此点为多边形的起点
		path2.cubicTo(0, h / 9, w / 13, h * 2 / 5, w / 2, h * 7 / 9);
		return path2;
	}

	private static Path getLeftLove(int w, int h) {
		Path path1 = new Path();
		path1.moveTo(w / 2, h / 4); // 此点为多边形的起点
		path1.cubicTo(w, h / 9, w * 12 / 13, h * 2 / 5, w / 2, h * 7 / 9);
		return path1;
	}

	/**
	 * Ten-vertex path for a five-pointed star with outer radius R and centre (R·cos18°, R),
	 * alternating tips and inner corners. a is the inner radius: for R = 100, r ≈ 30.9 and a ≈
	 * 38.2. The top tip sits at (95.1, 0), the side tips at y ≈ 69.1, and the width spans 0 to
	 * about 190.2.
	 */
	private static Path getStarPath(int R) {
		Path path = new Path();
		double r = R * Math.sin((1 / 10f) * Math.PI);
		float a = (float) (r / Math.cos((1 / 5f) * Math.PI));
		path.moveTo((float) (R * Math.cos((1 / 10f) * Math.PI)), 0);
		path.lineTo((float) (R * Math.cos((1 / 10f) * Math.PI) + a * Math.sin((2 / 5f) * Math.PI)), (float) (R - R * Math.sin((1 / 10f) * Math.PI)));
		path.lineTo((float) (R * Math.cos((1 / 10f) * Math.PI) * 2), (float) (R - R * Math.sin((1 / 10f) * Math.PI)));
		path.lineTo((float) (R * Math.cos((1 / 10f) * Math.PI) + a * Math.cos((1 / 10f) * Math.PI)), (float) (R + a * Math.sin((1 / 10f) * Math.PI)));
		path.lineTo((float) (R * Math.cos((1 / 10f) * Math.PI) + R * Math.sin((2 / 5f) * Math.PI)), (float) (R + R * Math.cos((2 / 5f) * Math.PI)));
		path.lineTo((float) (R * Math.cos((1 / 10f) * Math.PI)), (float) (R + a));
		path.lineTo((float) (R * Math.cos((1 / 10f) * Math.PI) - R * Math.sin((2 / 5f) * Math.PI)), (float) (R + R * Math.cos((2 / 5f) * Math.PI)));
		path.lineTo((float) (R * Math.cos((1 / 10f) * Math.PI) - a * Math.cos((1 / 10f) * Math.PI)), (float) (R + a * Math.sin((1 / 10f) * Math.PI)));
		path.lineTo(0, (float) (R - R * Math.sin((1 / 10f) * Math.PI)));
		path.lineTo((float) (R * Math.cos((1 / 10f) * Math.PI) - a * Math.sin((2 / 5f) * Math.PI)), (float) (R - R * Math.sin((1 / 10f) * Math.PI)));
		path.close();// 使这些点构成封闭的多边形
		return path;
	}

	/**
	 * Only the alpha of this paint matters for the masks.
	 */
	private static Paint getPaint() {
		Paint paint = new Paint();
		paint.setAntiAlias(true);// 不显示锯齿
		paint.setDither(true); // 防抖动
		paint.setColor(Color.RED); // 画笔颜色
		paint.setStyle(Paint.Style.FILL_AND_STROKE);// 画笔风格(FILL_AND_STROKE--实心带边框，FILL--实性，STROKE--画空心)
		return paint;
	}

	/**
	 * Scales width and height independently to the view's current size, so the aspect ratio can
	 * change: 400x200 into a 100x100 view scales by 0.25 and 0.5. A null view returns the input.
	 */
	static Bitmap zoomBitmap(Bitmap mBitmap, ImageView avatar) {
		if (avatar == null)
			return mBitmap;
		// 获得图片的宽， 高
		int width = mBitmap.getWidth();
		int height = mBitmap.getHeight();
		Matrix matrix = new Matrix();

		// 计算出需要缩小的比例
		float scaleWidth = (float) avatar.getWidth() / width;
		float scaleHeight = (float) avatar.getHeight() / height;

		matrix.postScale(scaleWidth, scaleHeight);
		Bitmap newBM = Bitmap.createBitmap(
				mBitmap, 0, 0, width, height, matrix, true);
		return newBM;
	}

	/**
	 * Crops a centred square from landscape images and the top square from portrait ones, then
	 * clips it to a circle whose diameter is the shorter side. For 300x200, space is 50 and src is
	 * (50,0,250,200); for 200x300, src is (0,0,200,200). The input is not recycled.
	 */
	public static Bitmap getRoundBitmap(Bitmap bitmap) {

		int width = bitmap.getWidth();    //获取图片宽度
		int height = bitmap.getHeight();  //获取图片高度
		int radius;
		Rect src;
		Rect dst;
		float roundPx;
		if (width <= height) {
			roundPx = width / 2;//圆形图片半径
			radius = width;//以宽度为准进行截取
			src = new Rect(0, 0, width, width);//截取的区域
			dst = new Rect(0, 0, radius, radius);//相框点对应大小
		} else {
			roundPx = height / 2;//圆形图片半径
			radius = height;//以高度为标准进行截取
			int space = (width - height) / 2;
			src = new Rect(space, 0, width - space, height);//截取的区域
			dst = new Rect(0, 0, radius, radius);//相框点对应大小
		}

		//创建一个bitmap
		Bitmap output = Bitmap.createBitmap(radius, radius, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);//创建一个canvas
		final int color = 0xff424242;
		final Paint paint = new Paint();

		final RectF rectF = new RectF(dst);//转化成RectF格式

		paint.setAntiAlias(true);//设置抗锯齿

		canvas.drawARGB(0, 0, 0, 0);//背景透明
		paint.setColor(color);//相框颜色
		// A corner radius of half the side turns the rounded rectangle into a full circle.
		canvas.drawRoundRect(rectF, roundPx, roundPx, paint);//绘制圆角矩形

		// SRC_IN keeps bitmap pixels only where the circle was painted.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));//设置为实心并取交集
		//绘制bitmap
		canvas.drawBitmap(bitmap, src, dst, paint);

		return output;
	}

	/**
	 * 生成形状遮罩图，backgroundResId <= 0 时整块填充黑色
	 */
	public static Bitmap getSvgBitmap(Context c, int width, int height, int backgroundResId) {
		// Any positive backgroundResId leaves the bitmap fully transparent; the context and the id
		// are not otherwise read.
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);

		Paint src = new Paint(Paint.ANTI_ALIAS_FLAG);
		src.setDither(true);
		src.setColor(Color.BLACK);
		if (backgroundResId <= 0) {
			Rect rect = new Rect(0, 0, width, height);
			canvas.drawRect(rect, src);
		}

		return bitmap;
	}


	/**
	 * Centre-crops a square of the shorter side and draws it with SRC_ATOP over a mask from
	 * getSvgBitmap, so pixels show only where the mask is opaque. shapeId becomes the mask's
	 * backgroundResId: values <= 0 give a black mask and the whole crop, positive values a
	 * transparent mask and an empty result. For 300x200, the crop starts at (50,0) and is 200
	 * square. The full-size mask is drawn at the origin and clipped by the square canvas.
	 */
	public static Bitmap getSvgShapeBitmap(Context context, Bitmap srcBitmap, int shapeId) {
		int minWidth = Math.min(srcBitmap.getWidth(), srcBitmap.getHeight());

		Bitmap clipBitmap = Bitmap.createBitmap(srcBitmap,
				(srcBitmap.getWidth() - minWidth) / 2, (srcBitmap.getHeight() - minWidth) / 2, minWidth, minWidth);

		Bitmap bitmap = getSvgBitmap(context, srcBitmap.getWidth(), srcBitmap.getHeight(), shapeId);

		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setDither(true);


		Bitmap resultBitmap = Bitmap.createBitmap(minWidth, minWidth, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(resultBitmap);
		canvas.drawBitmap(bitmap, new Matrix(), paint);

		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
		canvas.drawBitmap(clipBitmap, new Matrix(), paint);

		return resultBitmap;
	}

	/**
	 * The shapes drawShape knows how to paint.
	 */
	public enum Shape {
		CIRCLE, ROUNDRECT, STAR, LOVE, SQUARE, TRIANGLE;
	}

	/**
	 * A new single-thread executor per task. Calling shutdown right after submit still lets the
	 * queued task run and then ends the thread, so each call gets its own thread and there is no
	 * order between calls.
	 */
	private static void runInBackground(Runnable task) {
		ExecutorService executor = Executors.newSingleThreadExecutor();
		executor.submit(task);
		executor.shutdown();
	}

	/**
	 * 保存图片到相册App
	 *
	 * @param context     上下文对象
	 * @param photoString 需要下载的图片地址
	 */
	public static void savePicToAblum(Context context, final String photoString, final String fileName) {
		// Downloads when photoString contains "http" anywhere, otherwise decodes it as a local
		// path. Either way it re-encodes as JPEG quality 80 into fileName under SAVE_REAL_PATH,
		// broadcasts a media scan and toasts the path. context must be an Activity for the success
		// toast. A non-200 response toasts failure through the main handler, and IOExceptions,
		// including decode failure, are only printed.
		runInBackground(new Runnable() {
			@Override
			public void run() {
				try {
					String fileRealName = SAVE_REAL_PATH;
					File file = new File(fileRealName);
					if (!file.exists()) {
						file.mkdirs();//创建文件夹
					}

					File jpgFile = new File(fileRealName, fileName);
					if (!jpgFile.exists()) {
						// The file is created before any data arrives, so a failed download or
						// decode leaves it empty on disk.
						jpgFile.createNewFile();
					}
					BufferedOutputStream out;
					if (photoString.contains("http")) {
						URL url = new URL(photoString);
						HttpURLConnection httpConn = (HttpURLConnection) url.openConnection();
						httpConn.setDoInput(true);
						httpConn.setDoOutput(false);
						httpConn.setRequestMethod("GET");
						httpConn.setConnectTimeout(3 * 1000);
						httpConn.setUseCaches(true);
						httpConn.connect();
						if (httpConn.getResponseCode() == 200) {
							InputStream is = httpConn.getInputStream();
							try {
								out = new BufferedOutputStream(new FileOutputStream(jpgFile));
								try {
									Bitmap decoded = BitmapFactory.decodeStream(is);
									if (decoded == null) {
										throw new IOException("decode failed");
									}
									decoded.compress(Bitmap.CompressFormat.JPEG, 80, out);
									out.flush();
								} finally {
									out.close();
								}
							} finally {
								// The stream and the connection are released in finally, after out
								// is closed, even when decoding throws.
								is.close();
								httpConn.disconnect();
							}
							Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
							intent.setData(Uri.fromFile(jpgFile));
							context.sendBroadcast(intent);
							final Activity a = (Activity) context;
							a.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									ToastUtils.toast(a, "保存成功" + SAVE_REAL_PATH + File.separator + fileName);
								}
							});
						} else {
							httpConn.disconnect();
							BaseApplication.getMainHandler().post(() -> ToastUtils.toast(context, "下载失败"));
						}
					} else {
						Bitmap decoded = BitmapFactory.decodeFile(photoString);
						if (decoded == null) {
							throw new IOException("decode failed");
						}
						out = new BufferedOutputStream(new FileOutputStream(jpgFile));
						decoded.compress(Bitmap.CompressFormat.JPEG, 80, out);
						out.flush();
						out.close();

						Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
						intent.setData(Uri.fromFile(jpgFile));
						context.sendBroadcast(intent);
						final Activity a = (Activity) context;
						a.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								ToastUtils.toast(a, "保存成功" + SAVE_REAL_PATH + File.separator + fileName);
							}
						});


					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * 保存图片到相册App
	 *
	 * @param context 上下文对象
	 * @param bitmap  需要下载的图片bitmap
	 */
	public static void savePicToAblum(final Context context, final Bitmap bitmap, final String fileName) {
		// Same save from an in-memory bitmap. The bitmap is read on the worker thread and not
		// recycled here, so the caller must keep it alive until the save finishes. context must be
		// an Activity.
		runInBackground(new Runnable() {
			@Override
			public void run() {
				try {
					// 首先保存图片
					String filer_name = SAVE_REAL_PATH;
					File filee = new File(filer_name);
					if (!filee.exists()) {
						filee.mkdirs();//创建文件夹
					}

					File jpgFile = new File(filer_name, fileName);
					if (!jpgFile.exists()) {
						jpgFile.createNewFile();
					}
					BufferedOutputStream out;


					out = new BufferedOutputStream(new FileOutputStream(jpgFile));
					bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
					out.flush();
					out.close();

					Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
					intent.setData(Uri.fromFile(jpgFile));
					context.sendBroadcast(intent);
					final Activity a = (Activity) context;
					a.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							ToastUtils.toast(a, "保存成功" + SAVE_REAL_PATH + File.separator + fileName);
						}
					});

				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * 保存图片到相册App
	 *
	 * @param context 上下文对象
	 * @param bitmap  需要下载的图片bitmap
	 */
	public static void savePicToAblum(final Context context, final Bitmap bitmap) {
		// Always writes bitmap.jpg, overwriting the previous one, with no media scan, toast or
		// callback; context is not used.
		runInBackground(new Runnable() {
			@Override
			public void run() {
				try {
					// 首先保存图片
					String filer_name = SAVE_REAL_PATH;
					File filee = new File(filer_name);
					if (!filee.exists()) {
						filee.mkdirs();//创建文件夹
					}

					File jpgFile = new File(filer_name, "bitmap.jpg");

					BufferedOutputStream out;


					out = new BufferedOutputStream(new FileOutputStream(jpgFile));
					bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
					out.flush();
					out.close();

				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * 保存图片到相册App
	 *
	 * @param context     上下文对象
	 * @param photoString 需要下载的图片地址
	 */
	public static void savePicToAblum(final Context context, final String photoString, final String
			fileName, final OnDownImgSuccessListener onDownImgSuccessListener, final int max) {
		// Download-only variant for numbered batches. It does no media scan, and the listener
		// fires on the UI thread only when fileName is "pic_" + max + ".jpg", so max 3 triggers on
		// "pic_3.jpg". Each call runs on its own thread, so that signal doesn't mean the
		// lower-numbered files have finished. Any failure skips the callback, and context must be
		// an Activity.
		runInBackground(new Runnable() {
			@Override
			public void run() {
				try {
					String fileRealName = SAVE_REAL_PATH;
					File file = new File(fileRealName);
					if (!file.exists()) {
						file.mkdirs();//创建文件夹
					}

					File jpgFile = new File(fileRealName, fileName);
					if (!jpgFile.exists()) {
						jpgFile.createNewFile();
					}

					BufferedOutputStream out;
					Log.e("Kai", fileName);
					URL url = new URL(photoString);
					HttpURLConnection httpConn = (HttpURLConnection) url.openConnection();
					httpConn.setDoInput(true);
					httpConn.setDoOutput(false);
					httpConn.setRequestMethod("GET");
					httpConn.setConnectTimeout(3 * 1000);
					httpConn.setUseCaches(true);
					httpConn.connect();
					if (httpConn.getResponseCode() == 200) {
						InputStream is = httpConn.getInputStream();
						try {
							out = new BufferedOutputStream(new FileOutputStream(jpgFile));
							try {
								Bitmap decoded = BitmapFactory.decodeStream(is);
								if (decoded == null) {
									throw new IOException("decode failed");
								}
								decoded.compress(Bitmap.CompressFormat.JPEG, 80, out);
								out.flush();
							} finally {
								out.close();
							}
						} finally {
							is.close();
							httpConn.disconnect();
						}
					} else {
						httpConn.disconnect();
						BaseApplication.getMainHandler().post(() -> ToastUtils.toast(context, "下载失败"));
						// Returning here skips the success callback for a non-200 response.
						return;
					}
					((Activity) context).runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if (fileName.equals("pic_" + max + ".jpg") && onDownImgSuccessListener != null) {
								onDownImgSuccessListener.onSuccess();
							}
						}
					});
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Callback run on the UI thread by two savePicToAblum overloads after the file has been
	 * written.
	 */
	public interface OnDownImgSuccessListener {
		void onSuccess();
	}

	/**
	 * 保存图片到相册App
	 *
	 * @param context                    上下文对象
	 * @param bitmap                     需要下载的图片bitmap
	 */
	public static void savePicToAblum(final Context context, final Bitmap bitmap, final String
			fileName, final OnDownImgSuccessListener onDownImgSuccessListener) {
		// Saves the bitmap to fileName, then calls the listener on the UI thread, with no media
		// scan or toast. The listener may be null, context must be an Activity, and the bitmap
		// must stay alive until the write ends.
		runInBackground(new Runnable() {
			@Override
			public void run() {
				try {
					// 首先保存图片
					String filer_name = SAVE_REAL_PATH;
					File filee = new File(filer_name);
					if (!filee.exists()) {
						filee.mkdirs();//创建文件夹
					}

					File jpgFile = new File(filer_name, fileName);
					if (!jpgFile.exists()) {
						jpgFile.createNewFile();
					}
					BufferedOutputStream out;


					out = new BufferedOutputStream(new FileOutputStream(jpgFile));
					bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
					out.flush();
					out.close();
					((Activity) context).runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if (onDownImgSuccessListener != null) {
								onDownImgSuccessListener.onSuccess();
							}
						}
					});

				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		});
	}
}
