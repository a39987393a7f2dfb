/*
 * Builds the home menu: it inflates the menu layout and wires each of its five entries so that a
 * tap starts the matching activity, namely the maths game, the word game, the about, contact and
 * privacy screens.
 */
package app.web.brainGame;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public class HomeFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        openOnClick(view.findViewById(R.id.maths), PlayMaths.class);
        openOnClick(view.findViewById(R.id.words), WordActivity.class);
        openOnClick(view.findViewById(R.id.about), AboutGame.class);
        openOnClick(view.findViewById(R.id.contact), Contact_us.class);
        openOnClick(view.findViewById(R.id.privacy), PrivacyPolicy.class);
        return view;
    }

    //Open a screen when its entry is tapped
    private void openOnClick(View entry, final Class<?> screen) {
        // If the layout lacks one of the five ids, entry is null and this line throws while the
        // view is being built.
        entry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), screen));
            }
        });
    }
}
