package fragment;

import android.app.Fragment;

/** A headless fragment that holds a page's image requests. */
public class Fragment2 extends Fragment {
}
