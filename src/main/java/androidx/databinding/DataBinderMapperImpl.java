package androidx.databinding;

/**
 * What the data binding compiler generates as DataBindingUtil's mapper: the app's mapper joined
 * under the runtime's name.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.caltevik.rscharge.DataBinderMapperImpl());
    }
}
