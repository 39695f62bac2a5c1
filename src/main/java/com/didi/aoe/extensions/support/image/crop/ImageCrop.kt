/*
 * Declares a class that has no members, parameters or behavior.
 */
package com.didi.aoe.extensions.support.image.crop

class ImageCrop
