package app.builder;

import androidx.fragment.app.Fragment;

import app.di.BaseFragmentComponent;

/**
 * Builds a fragment's component; the fragment must be set before build.
 */
public interface FragmentComponentBuilderContract {
    FragmentComponentBuilderContract setFragment(Fragment fragment);

    BaseFragmentComponent build();
}
