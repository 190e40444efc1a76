package androidx.databinding;

/**
 * The app's mapper, as a data-binding build generates it: the app module's mapper and, through its
 * dependencies, those of its libraries.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.prirara.storykid.DataBinderMapperImpl());
  }
}
