/*
 * Holds the views of a scrolling detail panel: an image and eight key-value rows under a
 * NestedScrollView root. Each view is reachable under two names, a positional one (keyOne, image)
 * and a profile one (kvUsername, ivAvatar). Both fields of a pair point to the same object, so a
 * change made through either name shows on screen.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.zcolin.gui.ZKeyValueView;

public final class DetailPanelBinding implements ViewBinding {
    /**
     * The scrollable content root.
     */
    public final NestedScrollView root;

    /**
     * First info row.
     */
    public final ZKeyValueView keyOne;

    /**
     * Second info row.
     */
    public final ZKeyValueView keyTwo;

    /**
     * Primary image.
     */
    public final ImageView image;

    /**
     * Third info row.
     */
    public final ZKeyValueView keyThree;

    /**
     * Fourth info row.
     */
    public final ZKeyValueView keyFour;

    /**
     * Fifth info row.
     */
    public final ZKeyValueView keyFive;

    /**
     * Sixth info row.
     */
    public final ZKeyValueView keySix;

    /**
     * Seventh info row.
     */
    public final ZKeyValueView keySeven;

    /**
     * Eighth info row.
     */
    public final ZKeyValueView keyEight;

    /**
     * The same views under the names the personal profile page reads.
     */
    public final ImageView ivAvatar;
    public final ZKeyValueView kvUsername;
    public final ZKeyValueView kvRealName;
    public final ZKeyValueView kvPhone;
    public final ZKeyValueView kvCertification;
    public final ZKeyValueView kvGender;
    public final ZKeyValueView kvIntro;
    public final ZKeyValueView kvEmail;
    public final ZKeyValueView kvUserType;

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Arguments are stored by position, and the image is the fourth, between keyTwo and keyThree.
     * Passing two rows in the wrong order compiles, because they share a type, and moves both of
     * their names to the wrong view.
     */
    public DetailPanelBinding(NestedScrollView root, ZKeyValueView keyOne, ZKeyValueView keyTwo,
            ImageView image, ZKeyValueView keyThree, ZKeyValueView keyFour, ZKeyValueView keyFive,
            ZKeyValueView keySix, ZKeyValueView keySeven, ZKeyValueView keyEight) {
        this.root = root;
        this.keyOne = keyOne;
        this.keyTwo = keyTwo;
        this.image = image;
        this.keyThree = keyThree;
        this.keyFour = keyFour;
        this.keyFive = keyFive;
        this.keySix = keySix;
        this.keySeven = keySeven;
        this.keyEight = keyEight;
        // The profile names are set from the same arguments, e.g. keyThree becomes kvPhone and
        // keyEight becomes kvUserType, so the two sets of names never diverge.
        this.ivAvatar = image;
        this.kvUsername = keyOne;
        this.kvRealName = keyTwo;
        this.kvPhone = keyThree;
        this.kvCertification = keyFour;
        this.kvGender = keyFive;
        this.kvIntro = keySix;
        this.kvEmail = keySeven;
        this.kvUserType = keyEight;
    }
}
