// Stand-in for ByteDance AlphaPlayer (com.ss.ugc.android.alpha_player; not served by Maven Central):
// model.DataSource, the clip to play: a directory and the file for each orientation.
package com.ss.ugc.android.alpha_player.model;

import java.io.File;

public class DataSource {
    private String baseDir;
    private String portPath;
    private String landPath;
    private ScaleType portScaleType = ScaleType.ScaleToFill;
    private ScaleType landScaleType = ScaleType.ScaleToFill;
    private boolean looping;

    public DataSource setBaseDir(String baseDir) {
        this.baseDir = baseDir.endsWith(File.separator) ? baseDir : baseDir + File.separator;
        return this;
    }

    public DataSource setPortraitPath(String portraitPath, int portraitScaleType) {
        this.portPath = portraitPath;
        this.portScaleType = ScaleType.of(portraitScaleType);
        return this;
    }

    public DataSource setLandscapePath(String landscapePath, int landscapeScaleType) {
        this.landPath = landscapePath;
        this.landScaleType = ScaleType.of(landscapeScaleType);
        return this;
    }

    public DataSource setLooping(boolean looping) {
        this.looping = looping;
        return this;
    }

    public boolean isLooping() {
        return looping;
    }

    public String getPath(int orientation) {
        return baseDir + (orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE ? landPath : portPath);
    }

    public ScaleType getScaleType(int orientation) {
        return orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE ? landScaleType : portScaleType;
    }

    public boolean isValid() {
        return baseDir != null && portPath != null && landPath != null && !portPath.isEmpty() && !landPath.isEmpty();
    }
}
