package br.com.dalvevo.posthaus.site.models.responses;

/**
 * Root of the response models. It carries no fields of its own, so the generated
 * $$Parcelable companions of its subclasses write none for it.
 */
public class BaseResponse {
}
