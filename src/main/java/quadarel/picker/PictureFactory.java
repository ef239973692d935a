/*
 * Single access point to the picker's pluggable parts: folder loading, compression, URI and legacy
 * selection, result delivery, image loading, layout injection, preview loading, saving and video
 * playback.
 */
package quadarel.picker;

import com.luck.picture.lib.entity.LocalMedia;

import com.luck.picture.lib.interfaces.OnInjectLayoutResourceListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.engine.CompressFileEngine;

public interface PictureFactory {

    MediaFolderLoader getFolderLoader();

    CompressFileEngine getEngine();

    MediaUriSelectListener getUriSelector();

    LegacyMediaSelectListener getLegacySelector();

    OnResultCallbackListener<LocalMedia> getMediaResultHolder();

    ImageLoader getImageLoader();

    OnInjectLayoutResourceListener getCopyHandler();

    MediaPreviewLoader getPreviewLoader();

    MediaCopyListener getSaveListener();

    VideoPlayerController getPlayerController();
}
