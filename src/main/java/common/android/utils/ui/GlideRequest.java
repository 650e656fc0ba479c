/*
 * Narrows the return type of Glide's request-builder chain so that calls such as placeholder,
 * centerCrop or load keep returning GlideRequest instead of the plain RequestBuilder. Each
 * override delegates to the superclass and casts its result. The cast holds because the superclass
 * returns either this builder or a clone of it, and clone keeps the runtime class. Instances come
 * from GlideRequests.as, which passes in its own manager, so every builder is bound to that
 * manager.
 */
package common.android.utils.ui;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

/**
 * {@link RequestBuilder} whose chained calls return {@link GlideRequest}.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType>
    implements Cloneable {
  /**
   * Package-private, so code outside this package gets instances through GlideRequests rather than
   * constructing them directly.
   */
  GlideRequest(
      Glide glide,
      RequestManager requestManager,
      Class<TranscodeType> transcodeClass,
      Context context
  ) {
    super(glide, requestManager, transcodeClass, context);
  }

  @Override
  public GlideRequest<TranscodeType> sizeMultiplier(float sizeMultiplier) {
    return (GlideRequest<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
  }

  @Override
  public GlideRequest<TranscodeType> useAnimationPool(boolean useAnimationPool) {
    return (GlideRequest<TranscodeType>) super.useAnimationPool(useAnimationPool);
  }

  @Override
  public GlideRequest<TranscodeType> diskCacheStrategy(
      DiskCacheStrategy strategy) {
    return (GlideRequest<TranscodeType>) super.diskCacheStrategy(strategy);
  }

  @Override
  public GlideRequest<TranscodeType> priority(Priority priority) {
    return (GlideRequest<TranscodeType>) super.priority(priority);
  }

  @Override
  public GlideRequest<TranscodeType> placeholder(
      int resourceId) {
    return (GlideRequest<TranscodeType>) super.placeholder(resourceId);
  }

  @Override
  public GlideRequest<TranscodeType> skipMemoryCache(
      boolean skip) {
    return (GlideRequest<TranscodeType>) super.skipMemoryCache(skip);
  }

  /**
   * Width and height are the pixel size to load at, in place of the size otherwise taken from the
   * target.
   */
  @Override
  public GlideRequest<TranscodeType> override(int width, int height) {
    return (GlideRequest<TranscodeType>) super.override(width, height);
  }

  @Override
  public GlideRequest<TranscodeType> signature(Key signature) {
    return (GlideRequest<TranscodeType>) super.signature(signature);
  }

  /**
   * Generic, so the value's type must match the option's type at compile time.
   */
  @Override
  public <Y> GlideRequest<TranscodeType> set(
      Option<Y> option, Y value) {
    return (GlideRequest<TranscodeType>) super.set(option, value);
  }

  @Override
  public GlideRequest<TranscodeType> decode(Class<?> resourceClass) {
    return (GlideRequest<TranscodeType>) super.decode(resourceClass);
  }

  @Override
  public GlideRequest<TranscodeType> downsample(
      DownsampleStrategy strategy) {
    return (GlideRequest<TranscodeType>) super.downsample(strategy);
  }

  @Override
  public GlideRequest<TranscodeType> optionalCenterCrop() {
    return (GlideRequest<TranscodeType>) super.optionalCenterCrop();
  }

  @Override
  public GlideRequest<TranscodeType> centerCrop() {
    return (GlideRequest<TranscodeType>) super.centerCrop();
  }

  @Override
  public GlideRequest<TranscodeType> optionalFitCenter() {
    return (GlideRequest<TranscodeType>) super.optionalFitCenter();
  }

  @Override
  public GlideRequest<TranscodeType> fitCenter() {
    return (GlideRequest<TranscodeType>) super.fitCenter();
  }

  @Override
  public GlideRequest<TranscodeType> optionalCenterInside() {
    return (GlideRequest<TranscodeType>) super.optionalCenterInside();
  }

  @Override
  public GlideRequest<TranscodeType> transform(
      Transformation<Bitmap> transformation) {
    return (GlideRequest<TranscodeType>) super.transform(transformation);
  }

  @Override
  public GlideRequest<TranscodeType> lock() {
    return (GlideRequest<TranscodeType>) super.lock();
  }

  /**
   * Merges the given options into this builder's options, and fields set in the argument take
   * precedence over ones already set here.
   */
  @Override
  public GlideRequest<TranscodeType> apply(
      BaseRequestOptions<?> options) {
    return (GlideRequest<TranscodeType>) super.apply(options);
  }

  /**
   * Replaces any listeners set earlier, whereas addListener below appends to them.
   */
  @Override
  public GlideRequest<TranscodeType> listener(
      RequestListener<TranscodeType> listener) {
    return (GlideRequest<TranscodeType>) super.listener(listener);
  }

  /**
   * Keeps earlier listeners, so several callbacks can observe the same request.
   */
  @Override
  public GlideRequest<TranscodeType> addListener(
      RequestListener<TranscodeType> listener) {
    return (GlideRequest<TranscodeType>) super.addListener(listener);
  }

  /**
   * Overload resolution picks the String and Integer versions below when the argument's static
   * type matches. Anything else, such as a Uri or File, goes through this one.
   */
  @Override
  public GlideRequest<TranscodeType> load(Object model) {
    return (GlideRequest<TranscodeType>) super.load(model);
  }

  @Override
  public GlideRequest<TranscodeType> load(String string) {
    return (GlideRequest<TranscodeType>) super.load(string);
  }

  /**
   * Glide treats an Integer model as an Android resource id.
   */
  @Override
  public GlideRequest<TranscodeType> load(Integer resourceId) {
    return (GlideRequest<TranscodeType>) super.load(resourceId);
  }

  /**
   * Object.clone keeps the runtime class, so the result is a GlideRequest and this cast cannot
   * fail.
   */
  @Override
  public GlideRequest<TranscodeType> clone() {
    return (GlideRequest<TranscodeType>) super.clone();
  }

}
