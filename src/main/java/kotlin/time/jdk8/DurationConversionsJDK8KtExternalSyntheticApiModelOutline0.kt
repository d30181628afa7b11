/*
 * Declares one empty class that holds no fields, methods or state.
 */
package kotlin.time.jdk8

class `DurationConversionsJDK8Kt$$ExternalSyntheticApiModelOutline0` {
}
