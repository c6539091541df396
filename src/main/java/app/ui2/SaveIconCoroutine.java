/*
 * Turns the current crop of a ChartFragment's cropImageView into a saved PNG icon and reports the
 * outcome as an IconUploadResult. invokeSuspend cuts the visible region out of the drawable's
 * bitmap, passes it through access$makeSquare in one case and masks it to a circle for the ROUND
 * shape. It then checks the size, writes a file and, when a content URI comes back, has the icon
 * picker view model create the item. The body never suspends and returns its result directly.
 */
package app.ui2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.garsanor.subx.vo.AvatarShape;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import ac.r_2;
import gd.m_2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import x4.i_2;

import java.io.File;
import java.util.Calendar;

public final class SaveIconCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final ChartFragment owner;

   public SaveIconCoroutine(ChartFragment customSubIconsFragment2, Continuation continuation) {
      super(2, continuation);
      this.owner = customSubIconsFragment2;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      // Each call builds a fresh instance bound to the same owner. invoke relies on this and then
      // runs invokeSuspend with Unit as the resumed value.
      return new SaveIconCoroutine(this.owner, continuation);
   }

   @Override
   public final Object invoke(Object value, Object value2) {
      return ((SaveIconCoroutine)this.create((CoroutineScope)value, (Continuation)value2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object value) {
      ChartFragment fragment = this.owner;
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(value);
      IconUploadResult result;
      try {
         RectF zoomedRect = fragment.getBinding().cropImageView.getZoomedRect();
         Drawable drawable = fragment.getBinding().cropImageView.getDrawable();
         // zoomedRect holds fractions of the drawable, so each pixel edge is the fraction times
         // the intrinsic size. For example, an 800x600 drawable with rect (0.25, 0.1, 0.75, 0.9)
         // gives left 200, top 60, width 400 and height 480.
         int left = (int)(zoomedRect.left * (float)drawable.getIntrinsicWidth());
         int top = (int)(zoomedRect.top * (float)drawable.getIntrinsicHeight());
         int width = (int)(zoomedRect.right * (float)drawable.getIntrinsicWidth()) - left;
         int height = (int)(zoomedRect.bottom * (float)drawable.getIntrinsicHeight()) - top;
         Bitmap bitmap;
         // The crop is used directly when neither side of the rect spans the whole image, or when
         // the drawable is square. Otherwise it goes through access$makeSquare; a full (0, 0, 1,
         // 1) rect over an 800x600 drawable is one such case. A drawable that is not a
         // BitmapDrawable throws ClassCastException here, which is caught below.
         if (zoomedRect.height() != 1.0F && zoomedRect.width() != 1.0F || drawable.getIntrinsicHeight() == drawable.getIntrinsicWidth()) {
            bitmap = Bitmap.createBitmap(((BitmapDrawable)drawable).getBitmap(), left, top, width, height);
            Intrinsics.checkNotNull(bitmap);
         } else {
            Bitmap cropped = Bitmap.createBitmap(((BitmapDrawable)drawable).getBitmap(), left, top, width, height);
            Intrinsics.checkNotNullExpressionValue(cropped, "createBitmap(...)");
            bitmap = ChartFragment.access$makeSquare(fragment, cropped);
         }

         // Round icons are masked with a circle drawn into a transparent bitmap.
         Bitmap rounded;
         if (fragment.cropShape == AvatarShape.ROUND) {
            rounded = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(rounded);
            Paint paint = new Paint();
            Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            paint.setAntiAlias(true);
            canvas.drawARGB(0, 0, 0, 0);
            paint.setColor(-12434878);
            // The circle is centred and its radius is half the width. SRC_IN then keeps the bitmap
            // only where the circle was painted, leaving the corners transparent.
            canvas.drawCircle((float)(bitmap.getWidth() / 2), (float)(bitmap.getHeight() / 2), (float)(bitmap.getWidth() / 2), paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(bitmap, rect, rect, paint);
         } else {
            rounded = null;
         }

         // The size limit is checked on whichever bitmap will be saved, which is the masked one
         // when present.
         if ((rounded == null ? bitmap : rounded).getByteCount() < 104857600) {
            Calendar calendar = Calendar.getInstance();
            // One timestamp names the file, the content URI lookup and the icon (timestamp plus
            // ".png"), so all three refer to the same image.
            String timestamp = String.valueOf(calendar.getTimeInMillis());
            File file = ChartFragment.access$saveBitmap(fragment, rounded != null ? rounded : bitmap, timestamp);
            if ((file != null ? ChartFragment.access$getContentUri(fragment, file, timestamp) : null) != null) {
               IconStatusHandler controller = fragment.args;
               Intrinsics.checkNotNull(controller);
               IconPickerViewModel viewModel = controller.getViewModel();
               String iconName = timestamp + ".png";
               long timeInMillis = calendar.getTimeInMillis();
               AvatarShape cropShape = fragment.cropShape;
               Intrinsics.checkNotNullParameter(iconName, "iconName");
               Intrinsics.checkNotNullParameter(cropShape, "iconShapeType");
               // The view model is asked to add the item only when m_2.Q0 is false for the name
               // and the time exceeds 100000.
               if (!m_2.Q0(iconName) && timeInMillis > 100000L) {
                  r_2.X(i_2.t(viewModel), null, 0, new CustomItemCreator(timeInMillis, iconName, cropShape, viewModel, null), 3);
               }
            }

            // SUCCESS is returned once the size check passes, even when the file or content URI
            // comes back null and no item is created.
            result = IconUploadResult.SUCCESS;
         } else {
            result = IconUploadResult.FILE_TOO_LARGE;
         }
      } catch (Exception e) {
         // Any exception, including an out-of-bounds region rejected by createBitmap, is recorded
         // to Crashlytics and becomes ERROR instead of propagating.
         FirebaseCrashlytics.getInstance().recordException(e);
         result = IconUploadResult.ERROR;
      }

      return result;
   }
}
