package app.dependencies;

import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import app.builder.ViewModelComponentBuilderContract;

/**
 * What activity and fragment components expose for making view models.
 */
public final class ActivityDependencies {

    private ActivityDependencies() {
    }

    public interface ActivityViewModelDependencies {
        ViewModelMapBuilder getViewModelMapBuilder();
    }

    public interface FragmentViewModelDependencies {
        ViewModelMapBuilder getViewModelMapBuilder();
    }

    /**
     * The view-model class names the components make (name to TRUE), and the builder of the
     * component that makes each one.
     */
    public static final class ViewModelMapBuilder {
        private final Map keys;
        private final ViewModelComponentBuilderContract builder;

        public ViewModelMapBuilder(Map keys, ViewModelComponentBuilderContract builder) {
            this.keys = keys;
            this.builder = builder;
        }

        /**
         * A factory that makes the mapped view models and hands any other class to delegate.
         */
        public ViewModelProvider.Factory build(ViewModelProvider.Factory delegate) {
            return new ViewModelMapFactory(keys, builder, delegate);
        }
    }
}
