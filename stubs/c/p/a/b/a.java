// Stand-in for banner 1.4's image loader (c.p.a.b.a, not served here): the app puts each page's
// image into its ImageView.
package c.p.a.b;

import android.content.Context;
import android.widget.ImageView;

public abstract class a {
    public abstract void a(Context context, Object path, ImageView imageView);
}
