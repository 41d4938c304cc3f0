package com.pelvaren.architecture.base.entity;

import java.io.Serializable;

/**
 * Base of the plain data entities passed between screens; serializable so they fit in intents
 * and bundles.
 */
public abstract class BaseEntity implements Serializable {
}
