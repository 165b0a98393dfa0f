// In an Android build the data binding compiler generates this interface for the app (it collects
// the instance binding adapters of the app's modules). The layouts of this app declare no instance
// binding adapters, so the generated interface is empty. Written by hand here because this build
// does not run the data binding compiler.
package androidx.databinding;

/**
 * Component holding the instance binding adapters of the app; passed to
 * {@link ViewDataBinding} and the generated binding classes. Empty: no instance adapters.
 */
public interface DataBindingComponent {
}
