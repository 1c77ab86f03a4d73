package androidx.databinding;

/**
 * What the data binding compiler generates for a project without binding adapters: an empty
 * component type.
 */
public interface DataBindingComponent {
}
