package quadarel.picker;

import com.luck.picture.lib.entity.LocalMedia;

import quadarel.callback.FileCopyHandler;
import quadarel.callback.MediaResultHolder;
import quadarel.pickerengine.PictureEngine;

/**
 * Single access point for the picker's pluggable loaders, engine, holders and listeners.
 */
public interface PictureFactory {

    MediaFolderLoader getFolderLoader();

    PictureEngine getEngine();

    MediaUriSelectListener getUriSelector();

    LegacyMediaSelectListener getLegacySelector();

    MediaResultHolder<LocalMedia> getMediaResultHolder();

    ImageLoader getImageLoader();

    FileCopyHandler getCopyHandler();

    MediaPreviewLoader getPreviewLoader();

    MediaCopyListener getSaveListener();

    VideoPlayerController getPlayerController();
}
