package androidx.databinding;

/**
 * The mapper DataBindingUtil looks up by name: the app's layouts, then those of the binding
 * adapters library. The data-binding compiler writes this class and it is not run here.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.evsara.rummy.DataBinderMapperImpl());
    }
}
