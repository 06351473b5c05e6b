package androidx.databinding;

/**
 * The app's merged data-binding mapper: the app module's mapper, which brings in the mappers it
 * depends on (the base adapters, the resources module and the login module).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  public DataBinderMapperImpl() {
    addMapper(new app.databinding.ViewDataBinderMapperImpl());
  }
}
