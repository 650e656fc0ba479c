/*
 * Makes this manager produce GlideRequest builders instead of plain RequestBuilder ones, so chains
 * started from it keep the narrowed type. Any default options it is given are stored as
 * GlideOptions.
 */
package common.android.utils.ui;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

/**
 * {@link RequestManager} that creates {@link GlideRequest}s and keeps its options as {@link GlideOptions}.
 */
public class GlideRequests extends RequestManager {
  public GlideRequests(
      Glide glide,
      Lifecycle lifecycle,

      RequestManagerTreeNode treeNode,
      Context context
  ) {
    super(glide, lifecycle, treeNode, context);
  }

  @Override
  public <ResourceType> GlideRequest<ResourceType> as(
      Class<ResourceType> resourceClass) {
    // Superclass helpers such as asBitmap build their requests through this factory, which is why
    // the cast in asBitmap holds.
    return new GlideRequest<>(glide, this, resourceClass, context);
  }

  @Override
  public GlideRequest<Bitmap> asBitmap() {
    return (GlideRequest<Bitmap>) super.asBitmap();
  }

  @Override
  protected void setRequestOptions(RequestOptions requestOptions) {
    if (requestOptions instanceof GlideOptions) {
      super.setRequestOptions(requestOptions);
    } else {
      // Plain RequestOptions are first copied into a fresh GlideOptions, so the stored options are
      // always of that type.
      super.setRequestOptions(new GlideOptions().apply(requestOptions));  }
  }
}
