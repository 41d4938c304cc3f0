package com.pelvaren.architecture.base.binding.command;

/**
 * A command that a layout binds to a view event. It wraps either an action without argument or a
 * consumer of the event's value; executing the kind that was not given does nothing.
 *
 * @param <T> type of the value passed by {@link #execute(Object)}
 */
public class BindingCommand<T> {
    private BindingAction execute;
    private BindingConsumer<T> consumer;

    public BindingCommand(BindingAction execute) {
        this.execute = execute;
    }

    public BindingCommand(BindingConsumer<T> consumer) {
        this.consumer = consumer;
    }

    /**
     * Runs the action without argument.
     */
    public void execute() {
        if (execute != null) {
            execute.call();
        }
    }

    /**
     * Passes the value to the consumer.
     */
    public void execute(T parameter) {
        if (consumer != null) {
            consumer.call(parameter);
        }
    }
}
