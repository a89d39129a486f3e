package androidx.databinding;

/**
 * The binding adapters' component. The app declares no adapter of its own, so it holds nothing;
 * the data-binding compiler writes this type and it is not run here.
 */
public interface DataBindingComponent {
}
