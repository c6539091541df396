package w3;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.target.ViewTarget;

/**
 * Glide's RequestBuilder under a minified name. Callers set the model (Q) and its flag (R)
 * directly; the model is handed to the builder when the load starts (s).
 */
public class f_2<TranscodeType> extends RequestBuilder<TranscodeType> {
    /** The model to load. */
    public Object Q;
    /** Whether Q was set. */
    public boolean R;

    public f_2(Glide glide, h_2 requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager.manager, transcodeClass, context);
    }

    /** apply(options). */
    @SuppressWarnings("unchecked")
    public f_2<TranscodeType> q(BaseRequestOptions<?> options) {
        return (f_2<TranscodeType>) apply(options);
    }

    /** transform(downsampleStrategy, transformation): downsamples, then transforms. */
    @SuppressWarnings("unchecked")
    public f_2<TranscodeType> m(DownsampleStrategy downsampleStrategy, Transformation<Bitmap> transformation) {
        return (f_2<TranscodeType>) downsample(downsampleStrategy).transform(transformation);
    }

    /** into(view): loads the model set in Q into the view. */
    public ViewTarget<ImageView, TranscodeType> s(ImageView view) {
        if (R) {
            load(Q);
        }
        return into(view);
    }
}
