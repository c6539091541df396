/*
 * Handles three kinds of result chosen by mode, and each field's type depends on the mode. Mode 0
 * sets a ref and pushes a billing period onto the back stack with no batch. Mode 1 raises a
 * request counter in the database and stores any non-blank feedback text under the subscription's
 * region and plan. Other modes turn raw SVG or PNG bytes into a bitmap, hand it to the callback
 * and cache it as a PNG file.
 */
package app.ui.support

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.os.Bundle
import com.garsanor.subx.vo.FeedbackComments
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.GenericTypeIndicator
import app.ui.FeedbackFragment
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.math.ceil
import java.io.File
import java.io.FileOutputStream
import java.nio.charset.StandardCharsets
import java.util.Calendar
import v4.SvgDocument

class ResultHandler(

		val target:        Any?,
		val callback:      Any?,
		val context:       Any?,
		val fileName:      Any?,
		val mode:          Int,

) : Lambda<Unit>(1),
    (Any?) -> Unit
{

	override fun invoke(o: Any?)
	{
		when (this.mode)
		{
			0 ->
			{
				val plan: BillingPeriod = o as BillingPeriod

				(this.target as BooleanRef).element = true

				(this.callback as LabelEditMode)
						.addEntryToBackStack(this.context as ServicesViewHolder, this.fileName as Bundle?, plan, emptyList())
			}
			1 ->
			{
				val dataSnapshot: DataSnapshot = o as DataSnapshot

				if (dataSnapshot.exists())
				{
					// Example: a stored 4 writes 5. A node that exists but holds no integer writes
					// nothing, and a missing node starts the count at 1.
					val requestNum: Int? = dataSnapshot.getValue(
							object : GenericTypeIndicator<Int>() {})

					if (requestNum != null)
					{
						(this.target as DatabaseReference).setValue(requestNum + 1)
					}
				}
				else
				{
					(this.target as DatabaseReference).setValue(1)
				}

				val fragment = this.callback as FeedbackFragment

				// Blank or null text skips the push; text that is pushed is trimmed and stamped
				// with the current time in milliseconds.
				fragment.text.takeIf { !it.isNullOrBlank() }?.let { feedbackText ->

					val subscription = fragment.subscription

					(this.context as DatabaseReference)
							.child("requests")
							.child(subscription.presetRegion.presetSubscription.presetSubscription.presetSubscriptionId.toString())
							.child(subscription.presetRegion.presetRegion.presetRegionId.toString())
							.child(subscription.presetPlan.presetPlanId.toString())
							.child((this.fileName as String?) + "__v2")
							.push()
							.setValue(

									FeedbackComments(

											Calendar.getInstance().timeInMillis,
											feedbackText.trim()

									)

							)
				}
			}
			else ->
			{
				val bytes: ByteArray? = o as ByteArray?

				try
				{
					// Only names ending in .svg or .png are handled; any other name leaves the
					// callback uncalled and writes no file.
					if ((this.target as String).endsWith(".svg"))
					{
						val svg = SvgDocument.fromString(String(bytes!!, StandardCharsets.UTF_8))

						// A missing document dimension (-1) falls back to 256 px
						if (svg.rootElement == null)
						{
							throw IllegalArgumentException("SVG document is empty")
						}
						// Example: a box 100.3 wide gives a bitmap 101 px wide.
						val width = ceil(svg.documentBox().width.takeIf { it != -1.0f } ?: 256.0f).toInt()

						if (svg.rootElement == null)
						{
							throw IllegalArgumentException("SVG document is empty")
						}
						val height = ceil(svg.documentBox().height.takeIf { it != -1.0f } ?: 256.0f).toInt()

						val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
						val canvas = Canvas(bitmap)
						// Clears the canvas to fully transparent so that areas the SVG leaves
						// unpainted stay clear in the PNG.
						canvas.drawARGB(0, 0, 0, 0)
						svg.renderToCanvas(canvas)

						(this.callback as (Bitmap) -> Unit)(bitmap)

						// The callback already has the bitmap before this write, so a failure here
						// still leaves it delivered. The file goes to cacheDir/images and is named
						// after fileName.
						File((this.context as Context).cacheDir, "images")
								.also { dir -> dir.mkdirs()
									FileOutputStream("$dir/${this.fileName as String?}.png")
											.also { fileOutputStream -> bitmap
													.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
												fileOutputStream.close()
											}
								}
					}
					else if ((this.target as String).endsWith(".png"))
					{
						// An undecodable byte array gives a null bitmap, which fails this non-null
						// declaration and ends up in the catch.
						val bitmap: Bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes!!.size)

						(this.callback as (Bitmap) -> Unit)(bitmap)

						File((this.context as Context).cacheDir, "images")
								.also { dir -> dir.mkdirs()
									FileOutputStream("$dir/${this.fileName as String?}.png")
											.also { fileOutputStream -> bitmap
													.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
												fileOutputStream.close()
											}
								}
					}
				}
				catch (err: Exception) {}
			}
		}
	}
}
