package w3;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.manager.RequestManagerRetriever;

/** Glide under a minified name: the entry point that hands out request managers. */
public final class b_2 {

    private b_2() {
    }

    /** The retriever of Glide's one instance (Glide.with(context) is c(context).a(context)). */
    public static Retriever c(Context context) {
        return new Retriever(Glide.get(context).getRequestManagerRetriever());
    }

    /** RequestManagerRetriever: gives the request manager of a context. */
    public static final class Retriever {
        private final RequestManagerRetriever retriever;

        Retriever(RequestManagerRetriever retriever) {
            this.retriever = retriever;
        }

        /** RequestManagerRetriever.get(context). */
        public h_2 a(Context context) {
            return new h_2(Glide.get(context), retriever.get(context), context);
        }
    }
}
