// Stand-in for DVMediaSelector (not served): the kinds of media a picker lists or a camera takes.
package com.devil.library.media.enumtype;

public enum DVMediaType {
    ALL, PHOTO, VIDEO
}
