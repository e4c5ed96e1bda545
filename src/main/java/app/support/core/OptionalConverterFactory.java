/*
 * Lets Retrofit return Optional<T>: for an Optional type it asks Retrofit for the next converter
 * of T and wraps that converter's result with Optional.ofNullable, so a null body value becomes an
 * empty Optional.
 */
package app.support.core;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Optional;

import javax.annotation.Nullable;

import okhttp3.ResponseBody;
import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement;
import retrofit2.Converter;
import retrofit2.Retrofit;

@IgnoreJRERequirement
final class OptionalConverterFactory extends Converter.Factory {
  static final Converter.Factory FACTORY = new OptionalConverterFactory();

  OptionalConverterFactory() {
  }

  @Nullable
  @Override
  public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
    // Returning null for any other type makes Retrofit try the remaining factories.
    if (Converter.Factory.getRawType(type) != Optional.class) {
      return null;
    }

    // The first type argument's upper bound is used, so Optional<User> and Optional<? extends
    // User> both ask for a User converter.
    Converter<ResponseBody, Object> delegate =
        retrofit.responseBodyConverter(Converter.Factory.getParameterUpperBound(0, (ParameterizedType) type), annotations);

    return new OptionalResponseConverter<>(delegate);
  }

  @IgnoreJRERequirement
  static final class OptionalResponseConverter<T> implements Converter<ResponseBody, Optional<T>> {
    final Converter<ResponseBody, T> delegate;

    OptionalResponseConverter(Converter<ResponseBody, T> delegate) {
      this.delegate = delegate;
    }

    @Override public Optional<T> convert(ResponseBody value) throws IOException {
      return Optional.ofNullable(delegate.convert(value));
    }
  }
}
