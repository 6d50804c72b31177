// Stand-in for RongCloud IMKit 2.x-4.x (io.rong.imkit.model): ties a message provider to its content class and
// says how MessageListAdapter lays out its rows.
package io.rong.imkit.model;

import io.rong.imlib.model.MessageContent;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ProviderTag {
    Class<? extends MessageContent> messageContent();

    /** Show the sender's avatar (and name) beside the content. */
    boolean showPortrait() default true;

    /** Center the content instead of aligning it to the sender's side. */
    boolean centerInHorizontal() default false;

    /** Show the progress bar while the message is being sent. */
    boolean showProgress() default true;

    /** Read receipts are not offered, so this has no effect. */
    boolean showReadState() default false;
}
