/*
 * The constructor adds exactly one mapper, and MergedDataBinderMapper then answers each layout
 * lookup from the mappers added to it.
 */
package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil looks up: in an Android build the data binding
 * compiler generates this class for the app, pointing at the app module's mapper, which
 * collects the mappers of the other modules.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.cyvira.android.DataBinderMapperImpl());
    }
}
