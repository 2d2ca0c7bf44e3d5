/*
 * A single no-argument notice, with no ad data or error detail.
 */
package adcallback;

/**
 * 广告加载完成
 */
public interface VideoLoadListener {

    void onVideoLoad();
}
