// Stand-in for the private fork of the Banner library (com.youth.banner; not on Maven Central):
// the banner click listener; position is 0-based, an index into Banner.getAdvertisements().
package com.youth.banner.listener;

public interface OnBannerClickListener {
    void OnBannerClick(int position);
}
