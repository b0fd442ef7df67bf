// Stand-in for DVMediaSelector (not served): hears the paths of the media chosen or taken.
package com.devil.library.media.listener;

import java.util.List;

public interface OnSelectMediaListener {
    void onSelectMedia(List<String> li_path);
}
