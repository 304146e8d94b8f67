// Stand-in for Cloth Config's ConfigEntryBuilder: one field class serves as builder and entry of every kind.
package me.shedaniel.clothconfig2.api;

import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.network.chat.Component;

public class ConfigEntryBuilder {
    public Field<Double> startDoubleField(Component name, double value) {
        return new Field<>(name, value, Double::valueOf);
    }

    public Field<Boolean> startBooleanToggle(Component name, boolean value) {
        return new Field<>(name, value, Boolean::valueOf);
    }

    public static class Field<T> {
        final Component name;
        private T value;
        private T defaultValue;
        private Component tooltip;
        private Consumer<T> saveConsumer = value -> { };
        private final Function<String, T> parser;
        private double min = Double.NEGATIVE_INFINITY;
        private double max = Double.POSITIVE_INFINITY;

        Field(Component name, T value, Function<String, T> parser) {
            this.name = name;
            this.value = value;
            this.parser = parser;
        }

        public Field<T> setDefaultValue(T defaultValue) {
            this.defaultValue = defaultValue;
            return this;
        }

        public Field<T> setTooltip(Component tooltip) {
            this.tooltip = tooltip;
            return this;
        }

        public Field<T> setSaveConsumer(Consumer<T> saveConsumer) {
            this.saveConsumer = saveConsumer;
            return this;
        }

        public Field<T> setMin(double min) {
            this.min = min;
            return this;
        }

        public Field<T> setMax(double max) {
            this.max = max;
            return this;
        }

        /**
         * Returns the same object as the entry, where Cloth Config builds a separate list entry.
         */
        public Field<T> build() {
            return this;
        }

        /** What typing text into the field, or clicking the toggle to that text, does. */
        public void type(String text) {
            // Text that is not a number throws here, where Cloth Config keeps it and shows an
            // error on the field.
            value = parser.apply(text);
        }

        /** The error that the field shows for its value, or null. */
        String error() {
            if (!(value instanceof Double number)) return null;
            if (number < min) return "too small, minimum " + min;
            return number > max ? "too large, maximum " + max : null;
        }

        void save() {
            saveConsumer.accept(value);
        }

        @Override
        public String toString() {
            return name.getString() + ": " + value + " (default " + defaultValue + ") - " + tooltip.getString()
                    + (error() == null ? "" : " [" + error() + "]");
        }
    }
}
