package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads: it hands on to the app's binding mapper, found by name
 * when a binding is first asked for.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    public DataBinderMapperImpl() {
        addMapper("com.garsanor.subx.DataBinderMapperImpl");
    }
}
