package com.pelvaren.architecture.base.binding.command;

/**
 * An action taking one value, run by a {@link BindingCommand}.
 *
 * @param <T> type of the value
 */
public interface BindingConsumer<T> {
    void call(T t);
}
