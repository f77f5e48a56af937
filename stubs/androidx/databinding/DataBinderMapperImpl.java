// Stand-in for the androidx.databinding.DataBinderMapperImpl that the data-binding compiler writes for
// an app: the root mapper DataBindingUtil asks. It joins the app module's mapper (app.DataBinderMapperImpl,
// layouts of app.databinding) and the dialog module's mapper (app.dialog.ViewBinderMapper), with the
// mappers each one depends on.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new app.DataBinderMapperImpl());
        addMapper(new app.dialog.ViewBinderMapper());
    }
}
