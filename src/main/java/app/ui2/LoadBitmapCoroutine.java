/*
 * Loads a bitmap from a content Uri through the fragment's content resolver and returns it, or
 * null if opening or decoding fails. Coroutine machinery calls create to get a fresh copy bound to
 * a completion, then runs invokeSuspend. The two-argument constructor and invoke() run the same
 * body directly on the caller's thread.
 */
package app.ui2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.InputStream;

import app.checks.Checks;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

public final class LoadBitmapCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final CustomSubIconsFragment fragment;
   public final Uri uri;

   public LoadBitmapCoroutine(CustomSubIconsFragment fragment, Uri uri, Continuation continuation) {
      super(2, continuation);
      this.fragment = fragment;
      this.uri = uri;
   }

   /** Without a continuation: for a caller that runs the load itself, through {@link #invoke()}. */
   public LoadBitmapCoroutine(CustomSubIconsFragment fragment, Uri uri) {
      this(fragment, uri, null);
   }

   /** Runs the body at once on the caller's thread (it never suspends): the bitmap, or null. */
   public final Bitmap invoke() {
      return (Bitmap) invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         Checks.throwOnFailure(result);
         Bitmap bitmap = null;
         InputStream inputStream = null;

         try {
            inputStream = this.fragment.requireContext().getContentResolver().openInputStream(this.uri);
            // BitmapFactory.decodeStream returns null when the data cannot be decoded, so an
            // unreadable image also yields null.
            bitmap = BitmapFactory.decodeStream(inputStream);
         } catch (Exception e) {
            // Failures from opening or decoding are only printed, and bitmap stays null.
            e.printStackTrace();
         } finally {
            if (inputStream != null) {
               // A failure from close is not caught by the inner catch. It reaches the outer catch
               // and is rethrown unchecked.
               inputStream.close();
            }

         }

         return bitmap;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // The value argument is ignored, and the copy shares this fragment and Uri.
      return new LoadBitmapCoroutine(this.fragment, this.uri, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // The scope is only cast, and the body runs at once on the new copy.
      return ((LoadBitmapCoroutine)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   // Rethrows checked exceptions (e.g. from closing the stream) without declaring them
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
