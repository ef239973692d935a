/*
 * Pairs a title with a list of example items as a BRVAH node; the examples sit in their own field,
 * not in the node tree, so whoever binds the row reads them through getExamples.
 */
package quadarel.model;

import androidx.annotation.Nullable;
import com.chad.library.adapter.base.entity.node.BaseNode;
import java.util.List;

/**
 * A titled row of example photos.
 */
public class AvatarExamplesNode extends BaseNode {
    private String title;
    private List<AvatarExampleChildNode> examples;

    public AvatarExamplesNode(String title, List<AvatarExampleChildNode> examples) {
        this.title = title;
        this.examples = examples;
    }

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the stored list itself, so changes made through it show in this node.
     */
    public List<AvatarExampleChildNode> getExamples() {
        return examples;
    }

    public void setExamples(List<AvatarExampleChildNode> examples) {
        this.examples = examples;
    }
}
